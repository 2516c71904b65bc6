/* Stand-in for the native part of the com.zomato.photofilters library, which no registry serves: it only gives System.loadLibrary("NativeImageProcessor") a library to load; the filters run in Java (stubs/com/zomato/photofilters). */
int native_image_processor_stand_in(void) { return 0; }
