/*
 * Holds one constant, _all, whose value is zero.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

public class BR {
    public static final int _all = 0;
}
