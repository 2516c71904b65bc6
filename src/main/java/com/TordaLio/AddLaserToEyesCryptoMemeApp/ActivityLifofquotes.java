/*
 * Shows one category of quote strings as a single-column scrolling list and hands the tapped quote
 * back to the activity that opened it. onCreate binds the views through ButterKnife, reads the
 * integer "quotes" extra to pick one of the string arrays, and wraps that array in the inner
 * SnapRecyclerAdapter. Each row's click listener puts the chosen string into a result Intent under
 * the same "quotes" key and finishes the activity, so the caller gets text back rather than the
 * index it sent. The back image closes the screen without setting a result, and onResume reports
 * the screen to Firebase Analytics.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Each quote category is a public array field on the activity, and the adapter reads the exact
 * array instance that onCreate selects.
 */
public class ActivityLifofquotes extends AppCompatActivity {
    /**
     * The bound fields are package-visible rather than private because
     * ActivityLifofquotes_ViewBinding assigns them directly; they stay null until ButterKnife.bind
     * runs in onCreate.
     */
    @BindView(R.id.RvCatlist)
    RecyclerView RvCatlist;
    @BindView(R.id.llbanner)
    LinearLayout llbanner;
    /**
     * The title is set in code to one fixed string, so any title in the layout is replaced for
     * every category.
     */
    @BindView(R.id.tvtitle)
    TextView tvtitle;
/**
 * Assigned in onCreate and read in onResume; the lifecycle always runs onCreate before onResume,
 * so the field is set before it is used.
 */
private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Every quote string keeps literal double quote marks at both ends, so both the row text and
     * the returned result include them.
     */
    public String[] Goodmorningtext = {"\"Be patient. Sometimes you have to go through the worst to get the best.\"", "\"The biggest sources of motivation are your own thoughts, so think big and motivate yourself to win. Good morning.\"", "\"Great attitude is like a perfect cup of coffee\u200a\u2014\u200adon\u2019t start your day without it. Good morning.\"", "\"One small positive thought in the morning can change the entire outcome of your day!\"", "\"Give the ones you love wings to fly, roots to come back and reasons to stay.\"", "\"Good thoughts precede great deeds. Great deeds precede success. Have a great day.\"", "\"Everything is easy when you are busy. But nothing is easy when you are lazy.\u200a\"", "\"Think in the morning. Act in the noon. Eat in the evening. Sleep in the night.\u200a\"", "\"Turn your face to the sun and the shadow falls behind you.\""};
    /**
     * Selected when the extra equals 3. For example, its nine entries become rows 0 through 8,
     * because getItemCount returns the array length of 9.
     */
    public String[] Goodnighttext = {"\"You\u2019ll be the last thing I think of before I fall asleep and the first thing I think of when I wake up.\"", "\"May you dream of lovely things and to find them real.\"", "\"Each day I wish that my dreams will come true. Then I remember that I am now with you.\"", "\"Each night you sleep is a signal that a new beginning awaits you.\"", "\"One day, we will never have to say goodbye, only goodnight.\"", "\"Wake up with determination. Go to bed with satisfaction.\"", "\"Touch your heart and shut your eyes, dream sweet dreams and sleep tight.\u200a\"", "\"I wish I was there to hold you tight, instead of just sending you this loving Good Night.\u200a\"", "\"It was the possibility of darkness that made the day seem so bright.\""};
    public String[] Lovetext = {"\"Love takes off masks that we fear we cannot live without and know we cannot live within.\"", "\"Love yourself first and everything else falls into line. You really have to love yourself to get anything done in this world.\"", "\"The most important thing in life is to learn how to give out love, and to let it come in.\"", "\"Love will find a way through paths where wolves fear to prey.\"", "\"I love you not because of who you are, but because of who I am when I am with you.\"", "\"Don't brood. Get on with living and loving. You don't have forever.\"", "\"Your task is not to seek for love, but merely to seek and find all the barriers within yourself that you have built against it.\u200a\"", "\"Love is of all passions the strongest, for it attacks simultaneously the head, the heart and the senses.\u200a\"", "\"You know it's love when all you want is that person to be happy, even if you're not part of their happiness.\""};
    /**
     * Selected by extra 6. Its length, and so the row count, differs from the morning and night
     * arrays.
     */
    public String[] birthdaytext = {"\"Happy birthday to someone who I could not imagine life without. You are one of a kind! Thank you for everything, and enjoy your special today.\"", "\"The impact you\u2019ve made on me is worth a million birthday spoils and more. Happy birthday \u2013 may you be blessed with fulfilled dreams and happy thoughts.\"", "\"Happy birthday to my bestie. Thank you for knowing me like no one else does!\"", "\"I couldn\u2019t imagine a better friend. Thanks for all the memories! Happy birthday!\"", "\"Have a wonderful day today. You deserve it! Thank you for your friendship \u2013 without it, I\u2019d be a lot less happy. Happy birthday!\"", "\"I\u2019m so glad to be able to celebrate this day with a special friend. Happy birthday!\"", "\"Happy birthday! May your day be filled with lots of love and happiness.\"", "\"Wishing you a very happy birthday today. I hope you will be showered with spoils!\"", "\"Fly high to the happiness and watch your dreams come true. Happy birthday!\"", "\"Best things are yet to come this year, celebrate being special on every day! Happy birthday!\"", "\"May this year surprise you with full of joy and happiness! Happy birthday!\"", "\"Importance of this card comes from the person holding it. Happy birthday, wish you the best!\""};
    public String[] friendshiptext = {"\"A real friend is one who walks in when the rest of the world walks out.\"", "\"I like to listen. I have learned a great deal from listening carefully. Most people never listen.\"", "\"Sweet is the memory of distant friends! Like the mellow rays of the departing sun, it falls tenderly, yet sadly, on the heart.\"", "\"Don\u2019t make friends who are comfortable to be with. Make friends who will force you to lever yourself up.\"", "\"A friend is someone who understands your past, believes in your future, and accepts you just the way you are.\"", "\"Ultimately the bond of all companionship, whether in marriage or in friendship, is conversation.\"", "\"I don\u2019t need a friend who changes when I change and who nods when I nod; my shadow does that much better.\"", "\"It is not a lack of love, but a lack of friendship that makes unhappy marriages.\u200a\"", "\"One\u2019s friends are that part of the human race with which one can be human.\""};
    /**
     * Selected by extra 1. The entries are written as Unicode escapes, and some contain \n, which
     * puts line breaks inside a single quote string.
     */
    public String[] hinditext = {"\"\u0906\u092a \u0939\u092e\u0947\u0936\u093e \u0907\u0924\u0928\u0947 \u091b\u094b\u091f\u0947 \u092c\u0928\u093f\u092f\u0947 \u0915\u0940\n\u0939\u0930 \u0935\u094d\u092f\u0915\u094d\u0924\u093f \u0906\u092a\u0915\u0947 \u0938\u093e\u0925 \u092c\u0948\u0920 \u0938\u0915\u0947,\n\u0914\u0930 \u0906\u092a \u0907\u0924\u0928\u0947 \u092c\u095c\u0947 \u092c\u0928\u093f\u092f\u0947 \u0915\u0940\n\u0906\u092a \u091c\u092c \u0909\u0920\u0947 \u0924\u094b \u0915\u094b\u0908 \u092c\u0948\u0920\u093e \u0928 \u0930\u0939\u0947\u0964\"", "\"\u091c\u093c\u093f\u0902\u0926\u0917\u0940 \u091c\u0940\u0928\u093e \u0906\u0938\u093e\u0928 \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u093e; \u092c\u093f\u0928\u093e \u0938\u0902\u0918\u0930\u094d\u0937 \u0915\u0947 \u0915\u094b\u0908 \u092e\u0939\u093e\u0928 \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u093e; \u091c\u092c \u0924\u0915 \u0928 \u092a\u0921\u093c\u0947 \u0939\u0925\u094c\u0921\u093c\u0947 \u0915\u0940 \u091a\u094b\u091f; \u092a\u0924\u094d\u0925\u0930 \u092d\u0940 \u092d\u0917\u0935\u093e\u0928 \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u093e\u0964\"", "\"\u0915\u093f\u0938\u0940 \u0915\u0947 \u092a\u0948\u0930\u094b\u0902 \u092e\u0947\u0902 \u0917\u093f\u0930\u0915\u0930 \u0915\u093e\u092e\u092f\u093e\u092c\u0940 \u092a\u093e\u0928\u0947 \u0938\u0947 \u092c\u0947\u0939\u0924\u0930 \u0939\u0948 \u0905\u092a\u0928\u0947 \u092a\u0948\u0930\u094b\u0902 \u092a\u0930 \u091a\u0932\u0915\u0930 \u0915\u0941\u091b \u092c\u0928\u0928\u0947 \u0915\u0940 \u0920\u093e\u0928 \u0932\u094b\u0964\"", "\"\u092e\u0947\u0939\u0928\u0924 \u0907\u0924\u0928\u0940 \u0916\u093e\u092e\u094b\u0936\u0940 \u0938\u0947 \u0915\u0930\u094b \u0915\u093f \u0938\u092b\u0932\u0924\u093e \u0936\u094b\u0930 \u092e\u091a\u093e \u0926\u0947\u0964\"", "\"\u095b\u093f\u0928\u094d\u0926\u0917\u0940 \u092c\u0926\u0932\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0932\u095c\u0928\u093e \u092a\u095c\u0924\u093e \u0939\u0948 \u0914\u0930 \u0906\u0938\u093e\u0928 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0938\u092e\u091d\u0928\u093e \u092a\u095c\u0924\u093e \u0939\u0948\"", "\"\u0938\u092e\u091d\u0928\u0940 \u0939\u0948 \u095b\u093f\u0928\u094d\u0926\u0917\u0940 \u0924\u094b \u092a\u0940\u091b\u0947 \u0926\u0947\u0916\u094b, \u091c\u0940\u0928\u0940 \u0939\u0948 \u095b\u093f\u0928\u094d\u0926\u0917\u0940 \u0924\u094b \u0906\u0917\u0947 \u0926\u0947\u0916\u094b \u0964\"", "\"\u091c\u093f\u0938 \u0935\u094d\u092f\u0915\u094d\u0924\u093f \u0928\u0947 \u0915\u092d\u0940 \u0917\u0932\u0924\u0940 \u0928\u0939\u0940\u0902 \u0915\u0940 \u0909\u0938\u0928\u0947 \u0915\u092d\u0940 \u0915\u0941\u091b \u0928\u092f\u093e \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0928\u0939\u0940\u0902 \u0915\u0940\u0964\"", "\"\u095b\u093f\u0928\u094d\u0926\u0917\u0940 \u092e\u0947\u0902 \u0905\u0917\u0930 \u092c\u0941\u0930\u093e \u0935\u0958\u094d\u0924 \u0928\u0939\u0940\u0902 \u0906\u0924\u093e \u0924\u094b \u0905\u092a\u0928\u094b\u0902 \u092e\u0947\u0902 \u091b\u0941\u092a\u0947 \u0939\u0941\u090f \u0917\u0948\u0930 \u0914\u0930 \u0917\u0948\u0930\u094b\u0902 \u092e\u0947\u0902 \u091b\u0941\u092a\u0947 \u0939\u0941\u090f \u0905\u092a\u0928\u094b\u0902 \u0915\u093e \u0915\u092d\u0940 \u092a\u0924\u093e \u0928 \u091a\u0932\u0924\u093e\u0964\"", "\"\u0916\u0941\u0926 \u0915\u094b \u090f\u0915 \u0938\u094b\u0928\u0947 \u0915\u0947 \u0938\u093f\u0915\u094d\u0915\u0947 \u091c\u0948\u0938\u093e \u092c\u0928\u093e\u0907\u092f\u0947, \u091c\u094b \u0915\u093f \u0905\u0917\u0930 \u0928\u093e\u0932\u0940 \u092e\u0947\u0902 \u092d\u0940 \u0917\u093f\u0930 \u091c\u093e\u090f \u0924\u094b \u092d\u0940 \u0909\u0938\u0915\u0940 \u0958\u0940\u092e\u0924 \u0915\u092e \u0928\u0939\u0940\u0902 \u0939\u094b\u0924\u0940 \u0939\u0948\u0964\"", "\"\u0915\u0941\u091b \u0905\u0932\u0917 \u0915\u0930\u0928\u093e \u0939\u0948, \u0924\u094b \u092d\u0940\u0921\u093c \u0938\u0947 \u0939\u091f \u0915\u0930 \u091a\u0932\u094b l \u092d\u0940\u0921\u093c \u0938\u093e\u0939\u0938 \u0924\u094b \u0926\u0947\u0924\u0940 \u0939\u0948, \u092a\u0930 \u092a\u0939\u091a\u093e\u0928 \u091b\u093f\u0928 \u0932\u0947\u0924\u0940 \u0939\u0948\""};
    /**
     * This array is also the fallback: getIntExtra returns 0 when the "quotes" extra is absent, so
     * a plain launch shows it. Identical strings appear more than once here, and each becomes its
     * own row because the adapter does no de-duplication.
     */
    public String[] moticationaltext = {"\"Your limitation\u2014it\u2019s only your imagination..\"", "\"Push yourself, because no one else is going to do it for you.\"", "\"Sometimes later becomes never. Do it now.\"",
            "\"Great things never come from comfort zones.\"", "\"Your time is limited, so don\u2019t waste it living someone else\u2019s life.\"",
            "\"Dream it.\nWish it.\nDo it.\"", "\"Success doesn\u2019t just find you. You have to go out and get it.\"",
            "\"The harder you work for something, the greater you\u2019ll feel when you achieve it.\"",
            "\"Don\u2019t stop when you\u2019re tired. Stop when you\u2019re done.\"",
            "\"Do something today that your future self will thank you for.\"",
            "\"It\u2019s going to be hard, but hard does not mean impossible.\"",
            "\"Don\u2019t wait for opportunity. Create it.\"",
            "\"We Generate Fears While We Sit. We Overcome Them By Action.\"",
            "\"The Future Belongs To The Competent. Get Good, Get Better, Be The Best!\"",
            "\"You Don\u2019t Have To Be Great To Start, But You Have To Start To Be Great.\"",
            "\"Leaders Think And Talk About The Solutions. Followers Think And Talk About The Problems.\"",
            "\"The Key Responsibility Of Leadership Is To Think About The Future. No One Else Can Do It For You.\"",
            "\"Start where you are. Use what you have. Do what you can.\"",
            "\"The man who has confidence in himself gains the confidence of others.\"",
            "\"Never stop doing great just because someone doesn\u2019t give you credit.\"",
            "\"You will never know your limits until you push yourself to them.\"",
            "\"Do what you have to do until you can do what you want to do.\"",
            "\"If you can\u2019t handle stress, you won\u2019t manage success.\"",
            "\"Don\u2019t mistake silence for weakness. Smart people don\u2019t plan big moves out loud.\"",
            "\"You become who you spend your time with.\"",
            "\"When you have a Million Dollar vision, don\u2019t surround yourself with 1 cent minds.\"",
            "\"With the new day comes new strength and new thoughts.\"",
            "\"Only I can change my life. No one can do it for me.\"",
            "\"The harder you work for something, the greater you\u2019ll feel when you achieve it.\"",
            "\"Sometimes we\u2019re tested not to show our weaknesses, but to discover our strengths.\"",
            "\"The world is full of magical things patiently waiting for our wits to grow sharper.\"",
            "\"Let us make our future now, and let us make our dreams tomorrow\u2019s reality.\"",
            "\"All you need is the plan, the road map, and the courage to press on to your destination.\"",
            "\"The glow of one warm thought is to me worth more than money.\"",
            "\"The power of imagination makes us infinite.\"",
            "\"When the sun is shining I can do anything; no mountain is too high, no trouble too difficult to overcome.\"",
            "\"Happiness is not something you postpone for the future; it is something you design for the present.\"",
            "\"Let your life lightly dance on the edges of time like dew on the tip of a leaf.\"",
            "\"Follow your bliss and the universe will open doors where there were only walls.\"",
            "\"Talking about our problems is our greatest addiction. Break the habit. Talk about your joys.\"",
            "\"Don\u2019t downgrade your dream just to fit your reality, upgrade your conviction to match your destiny.\"",
            "\"Don\u2019t talk, just act. Don\u2019t say, just show. Don\u2019t promise, just prove.\"",
            "\"Never stop doing great just because someone doesn\u2019t give you credit.\"",
            "\"Discipline is doing what needs to be done, even if you don\u2019t want to.\"",
            "\"Work while they sleep. Learn while they party. Save while they spend. Live like they dream.\"",
            "\"The key to success is to focus our conscious mind on things we desire, not things we fear.\"",
            "\"Never apologize for having high standards, people who really want to be in your life will rise to meet them.\"",
            "\"Never give up on a dream just because of the time it will take to accomplish it, time will pass anyway.\"",
            "\"If we keep doing what we are doing, we\u2019re going to keep getting what we\u2019re getting.\"",
            "\"The man on top of the mountain didn\u2019t fall there.\"",
            "\"Don\u2019t mistake silence for weakness. Smart people don\u2019t plan big moves out loud.\"",
            "\"Press forward. Do not stop, do not linger in your journey, but strive for the mark set before you.\"",
            "\"Only I can change my life. No one can do it for me.\"",
            "\"You have to learn the rules of the game. And then you have to play better than anyone else.\"",
            "\"Don't be pushed around by the fears in your mind. Be led by the dreams in your heart.\"",
            "\"Nothing is really work unless you would rather be doing something else.\"",
            "\"When you want to succeed as bad as you want to breathe, then you\u2019ll be successful.\"",
            "\"Hard work beats talent when talent doesn\u2019t work hard.\"",
            "\"Every great story on the planet happened when someone decided not to give up, but kept going no matter what.\"",
            "\"Don\u2019t stop when you\u2019re tired. STOP when you are DONE.\""};
    /**
     * Selected by extra 7, the highest value the selection chain checks.
     */
    public String[] thankyou = {"\"Every life is a story, thank you for being part of my story.\"", "\"There are no words that can express my thanks for you. If words could be hugs I would send you pages.\"", "\"I couldn't find a card that expressed my gratitude the way I wanted. I need a card that gives you a big hug.\"", "\"If the world had more people like you it would be a better place. You do make a difference.\"", "\"From the bottom of my heart, I thank you, and appreciate all you have done. Your generosity has given me new hope!\"", "\"Your guidance and patience no matter what I was doing has helped develop me into the person I am today, thank you! \"", "\"We must find time to stop and thank the people who make a difference in our lives.\"", "\"The truth is, not saying 'thank you' does more damage than actually saying 'thank you' does good.\"", "\"If you want to thank me, go do something for somebody else.\"", "\"If someone ever says you're weird say thank you.\"", "\"From young to old, there are two words that carry a person forth in grace and honor; please and thank you.\"", "\"All my lifetime through, I'll be thanking heaven for a special friend like you.\""};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the generated binding searches
        // the window's decor view and throws if any required id is absent.
        setContentView(R.layout.activity_lifof_category);
        // Constructs ActivityLifofquotes_ViewBinding, which fills RvCatlist, llbanner and tvtitle
        // and wires the back image to callonback; every later line that touches those fields
        // depends on this call.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        tvtitle.setText("Quotes of the day");
        // A span count of 1 makes the GridLayoutManager lay rows out as a plain vertical list; a
        // larger value would place quotes side by side.
        int numberOfColumns = 1;
        RvCatlist.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        // Tells RecyclerView that its own size does not change with the adapter contents, so it
        // can skip relaying itself out when items change.
        RvCatlist.setHasFixedSize(true);
        // The "quotes" extra selects which category of quotes is listed
        SnapRecyclerAdapter snapRecyclerAdapter = null;
        // getIntExtra is re-read in every branch with a default of 0. Values 0 to 7 map, in order,
        // to moticationaltext, hinditext, Goodmorningtext, Goodnighttext, Lovetext,
        // friendshiptext, birthdaytext and thankyou. For example, an extra of 4 fails the first
        // four tests and builds the adapter over Lovetext.
        if (getIntent().getIntExtra("quotes", 0) == 0) {
            snapRecyclerAdapter = new SnapRecyclerAdapter(this, moticationaltext);
        } else if (getIntent().getIntExtra("quotes", 0) == 1) {
            snapRecyclerAdapter = new SnapRecyclerAdapter(this, hinditext);
        } else if (getIntent().getIntExtra("quotes", 0) == 2) {
            snapRecyclerAdapter = new SnapRecyclerAdapter(this, Goodmorningtext);
        } else if (getIntent().getIntExtra("quotes", 0) == 3) {
            snapRecyclerAdapter = new SnapRecyclerAdapter(this, Goodnighttext);
        } else if (getIntent().getIntExtra("quotes", 0) == 4) {
            snapRecyclerAdapter = new SnapRecyclerAdapter(this, Lovetext);
        } else if (getIntent().getIntExtra("quotes", 0) == 5) {
            snapRecyclerAdapter = new SnapRecyclerAdapter(this, friendshiptext);
        } else if (getIntent().getIntExtra("quotes", 0) == 6) {
            snapRecyclerAdapter = new SnapRecyclerAdapter(this, birthdaytext);
        } else if (getIntent().getIntExtra("quotes", 0) == 7) {
            snapRecyclerAdapter = new SnapRecyclerAdapter(this, thankyou);
        }

        // For a value outside 0 to 7 no branch matches and the adapter stays null, so RecyclerView
        // shows an empty list with nothing to tap.
        RvCatlist.setAdapter(snapRecyclerAdapter);
    }

    /**
     * Invoked through the debounced listener that the view binding attaches to Imgback, not
     * through an XML onClick attribute.
     */
    @OnClick({R.id.Imgback})
    public void callonback() {
        // Leaving this way sets no result, so the caller sees the default canceled result and
        // receives no quote string.
        onBackPressed();
    }

    /**
     * An inner, non-static class, so its click handler can call the activity's setResult and
     * finish directly. It keeps the array reference it was given rather than a copy.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {
        private LayoutInflater layoutInflater;
        private String[] items;

        public SnapRecyclerAdapter(Context context, String[] items) {
            // The inflater is taken from the passed Context once and reused for every row.
            this.layoutInflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row layout params from the
            // RecyclerView while leaving attachment to the RecyclerView itself.
            return new ReyclerViewHolder(layoutInflater.inflate(R.layout.quoteslistitem, parent, false));
        }

        @Override
        public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {
            // The text comes straight from the array at the adapter position; valid positions run
            // from 0 to items.length minus 1, matching getItemCount.
            holder.tvlbl.setText(items[position]);
            // A new listener is set on every bind and replaces the one from the row's previous
            // position when the view is recycled, so a tap always returns the quote currently
            // shown.
            holder.tvlbl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The result reuses the "quotes" key but now carries the quote String, whereas
                    // the incoming extra under that key is an int.
                    intent.putExtra("quotes", items[position]);
                    // setResult must run before finish for the caller to receive RESULT_OK
                    // together with the quote.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }


        @Override
        public int getItemCount() {
            // The row count equals the length of the selected array, so an array of 12 strings
            // yields positions 0 through 11.
            return items.length;
        }

        public class ReyclerViewHolder extends RecyclerView.ViewHolder {
            private TextView tvlbl;
            ImageView background;

            private ReyclerViewHolder(View itemView) {
                super(itemView);
                // The lookup happens once per inflated row and is reused on every rebind, so
                // scrolling does not repeat findViewById.
                tvlbl = itemView.findViewById(R.id.tvlbl);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, including a return from another app, with a name built from
        // the simple class name, such as "CurrentScreen: ActivityLifofquotes"; the null argument
        // leaves the screen class at its default.
        mFirebaseAnalytics.setCurrentScreen(this, "CurrentScreen: " + getClass().getSimpleName(), null);
    }


}
