/*
 * Runs a timed colour-word game inside an Android activity. Each round, game() shows one of three
 * words in a randomly chosen text colour and puts the matching image in a random one of three
 * image slots, recording the expected word for that slot. Tapping that slot raises the score and
 * starts the next round, while any other tap ends the game. A background countdown thread gives
 * each round three seconds and posts the end-of-game popup to the UI thread when time reaches
 * zero. The popup shows the score, stores a new best in shared preferences, and offers replay,
 * home or a random store link.
 */
package com.example.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.days.AddmobBaanner;
import com.example.days.MenuActivity;
import com.google.android.gms.ads.AdView;
import com.playslide.lasergunsimulator.R;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class Gameplay extends Activity{
   TextView question = null;
   TextView scoreset= null;
   TextView scoretext=null;
   Typeface custom_font;
   /**
    * Static reference set in onCreate; the static getData and the countdown thread reach the
    * activity through it, so both need onCreate to have run first.
    */
   static Gameplay gameplay;
   ImageView ans1=null;
   ImageView ans2=null;
   ImageView ans3=null;
    static int Highscore;
    /**
     * Public and static, so it outlives the activity; onCreate and replay reset it to 0, and each
     * correct tap adds one.
     */
    public static int score=0;
    private String [] Qestion={"BLACK","GREEN","YELLOW"};
   /**
    * The text colour is drawn from these five entries independently of the word, and the answer
    * check looks only at the word text, never at this colour.
    */
   private String [] colorcode={"#66FF00","#FFFF00","#ffffff","#FF0000","#0000FF"};
    public boolean setans=true,setans2=true,setans3=true
                ,istime=true;
    TextView textscore,texthighescore,timer,highescire;
          Button btnCreatePopup,freegift,replay,home;
          /**
           * Volatile because the countdown thread decrements it while the UI thread resets it to 3
           * in game() and in replay.
           */
          volatile int time=3;
          int drawlizer1,drawlizer2,drawlizer3;
          /**
           * showpoup is true while a round is live and false once the popup is up; the countdown
           * reads it to decide whether to keep counting. thred lets onCreate start the countdown
           * once.
           */
          boolean showpoup=true,thred=true;
          /**
           * Each holds the word expected for its slot, or "" when that slot shows a wrong image;
           * game() rebuilds all three every round.
           */
          String questionans1,questionans2,questionans3;
          StartAppAd startAppAd;
          int height, width;
          private PopupWindow pwindo;
          // The countdown thread that may tick; an older one stops at its next tick.
          volatile Thread countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gameplay);
        gameplay = this;
        //Fixed Screen and Define size PopupWindow
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Screen size in pixels is kept so the end-of-game popup can be sized to cover the whole
        // display.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
         height = displaymetrics.heightPixels;
         width = displaymetrics.widthPixels;

        // Both banner views are handed to AddmobBaanner helpers together with this activity.
        AdView adView = (AdView) findViewById(R.id.adViewbotom);//addmobbannerBOM
        AddmobBaanner.addmobbannerBTOM(gameplay, adView);
        AdView adView1 = (AdView) findViewById(R.id.adViewtop);//addmobbannerTOP
        AddmobBaanner.addmobbannerTOP(adView1, gameplay);

        // The full-screen flag and action bar hiding apply only from API level 11, where
        // getActionBar exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {//Toolbar Hide
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActionBar().hide();
        }
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/FORTE.TTF");

        question=(TextView) findViewById(R.id.question);
        scoreset=(TextView) findViewById(R.id.scoreset);
        scoreset.setTypeface(custom_font);
        // Score is zeroed here as well, because the static value would otherwise carry over from
        // an earlier game.
        score=0;
        scoreset.setText("0");
        timer=(TextView) findViewById(R.id.timeset);
        timer.setTypeface(custom_font);
        TextView textscore=(TextView)findViewById(R.id.textView2);
        TextView texttime=(TextView)findViewById(R.id.textView1);
        textscore.setTypeface(custom_font);
        texttime.setTypeface(custom_font);

        ans1=(ImageView) findViewById(R.id.ans1);
        ans2=(ImageView) findViewById(R.id.ans2);
        ans3=(ImageView) findViewById(R.id.ans3);

        // The first round is set up before the countdown starts, so the timer shows 3 and the
        // answers are in place.
        game();

        // thred is cleared at once, so only this first start happens here; later games start their
        // countdown from the replay listener.
        if (thred) {
            thred = false;
            istime = true;
            startCountdown();
        }
        ans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Correct when this slot's recorded word matches the shown word, ignoring case; a
                // slot holding "" never counts. A correct tap moves straight to a new round, which
                // also resets the timer to 3. A wrong tap sets showpoup first, so the popup opens
                // even if the guard was cleared.
                if (questionans1.equalsIgnoreCase(question.getText().toString())&& !questionans1.equalsIgnoreCase("")){
                    score++;
                    scoreset.setText(""+score);
                    game();
                }else {
                    showpoup=true;
                    initiatePopupWindow();
                }
            }
        });
        ans2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
               // Same check as the first slot, against questionans2.
               if (questionans2.equalsIgnoreCase(question.getText().toString())&& !questionans2.equalsIgnoreCase("")){
                   score++;
                   scoreset.setText(""+score);
                   game();
               }else {
                   showpoup=true;
                   initiatePopupWindow();
               }
            }
        });
        ans3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same check as the first slot, against questionans3.
                if (questionans3.equalsIgnoreCase(question.getText().toString())&& !questionans3.equalsIgnoreCase("")){
                    score++;
                    scoreset.setText(""+score);
                    game();
                }else {
                    showpoup=true;
                    initiatePopupWindow();
                }
            }
        });
    }
     /**
      * Returns st plus the draw modulo the range width; for example, randam(0,3) with a draw of 7
      * gives 0 + 7 % 3 = 1. end must be greater than st, because equal values make % divide by
      * zero and throw ArithmeticException. A new Random is created on each call.
      */
     public static int randam( int st, int end){
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + (no % (end-st));
    }
     private void game(){//Qestion
        // Clearing all three first means only the slot chosen below holds a word; the other two
        // stay "" and are rejected on tap.
        questionans1="";
        questionans2="";
        questionans3="";
         // Reopens the popup guard for the new round.
         showpoup=true;
         int wordIndex=randam(0,3);
         int colornumber=randam(0,5);
          question.setTypeface(custom_font);
          question.setText(Qestion[wordIndex]);
          question.setTextColor(Color.parseColor(colorcode[colornumber]));

          // Each round restarts its own three-second count, so a correct answer buys a fresh three
          // seconds.
          time=3;
          timer.setText(""+time);

         // The branch is chosen from the word shown, then answerSlot places the matching image in
         // one slot and the other two images in the rest. In the GREEN branch, answerSlot 0 uses
         // the third slot and 2 uses the first, so the mapping differs from the other words, but
         // each slot is still one of three outcomes.
         if (question.getText().toString().equalsIgnoreCase("BLACK")) {
            int answerSlot = randam(0, 3);
             if (answerSlot == 0) {
                 setans = false;
                 ans1.setImageResource(R.drawable.r5);//Black
                 ans2.setImageResource(R.drawable.r4);// yellow
                 ans3.setImageResource(R.drawable.r2);// green
                 questionans1="BLACK";
             } else if (answerSlot == 1) {
                 setans2 = false;
                 ans2.setImageResource(R.drawable.r5);//Black
                 ans1.setImageResource(R.drawable.r2);// green
                 ans3.setImageResource(R.drawable.r4);// yellow
                 questionans2="BLACK";
             } else if (answerSlot == 2) {
                 setans3 = false;
                 ans3.setImageResource(R.drawable.r5);//Black
                 ans2.setImageResource(R.drawable.r4);// yellow
                 ans1.setImageResource(R.drawable.r2);// green
                 questionans3="BLACK";
             }
         } else if (question.getText().toString().equalsIgnoreCase("YELLOW")) {
             int answerSlot = randam(0, 3);
             if (answerSlot == 0) {
                 setans = false;
                 ans1.setImageResource(R.drawable.r4);//yellow
                 ans2.setImageResource(R.drawable.r5);// black
                 ans3.setImageResource(R.drawable.r2);// green
                 questionans1="YELLOW";
             } else if (answerSlot == 1) {
                 setans2 = false;
                 ans2.setImageResource(R.drawable.r4);//yellow
                 ans1.setImageResource(R.drawable.r5);// black
                 ans3.setImageResource(R.drawable.r2);// green
                 questionans2="YELLOW";
             } else if (answerSlot == 2) {
                 setans3 = false;
                 ans3.setImageResource(R.drawable.r4);//yellow
                 ans2.setImageResource(R.drawable.r5);// black
                 ans1.setImageResource(R.drawable.r2);// green
                 questionans3="YELLOW";
             }
         }
         else if (question.getText().toString().equalsIgnoreCase("GREEN")) {
             int answerSlot = randam(0, 3);
             if (answerSlot == 0) {
                 setans3 = false;
                 ans3.setImageResource(R.drawable.r2);//green
                 ans2.setImageResource(R.drawable.r5);// black
                 ans1.setImageResource(R.drawable.r4);// yellow
                 questionans3="GREEN";
             } else if (answerSlot == 1) {
                 setans2 = false;
                 ans2.setImageResource(R.drawable.r2);//green
                 ans3.setImageResource(R.drawable.r5);// black
                 ans1.setImageResource(R.drawable.r4);// yellow
                 questionans2="GREEN";
             } else if (answerSlot == 2) {
                 setans = false;
                 ans1.setImageResource(R.drawable.r2);//green
                 ans2.setImageResource(R.drawable.r5);// black
                 ans3.setImageResource(R.drawable.r4);// yellow
                 questionans1="GREEN";
             }
         }
    }
    /**
     * Opens the end-of-game popup at most once per round and fills it with this game's score and
     * the best score.
     */
    private void initiatePopupWindow() {//Show POpup
        // Called before the guard, so it runs on every call, including calls that open no popup.
        fulladdshow();
        try {
            // game() sets showpoup true each round and this clears it, so a second call, such as a
            // timeout after a wrong tap, opens no extra popup, and the countdown then sees false
            // and stops.
            if (showpoup) {
            	    showpoup = false;
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.screen_popup, (ViewGroup) findViewById(R.id.popup_element));
                // Sized to the stored screen width and height and made focusable, so it covers the
                // game screen and takes input.
                pwindo = new PopupWindow(layout, width, height, true);
                pwindo.setAnimationStyle(R.style.PopupWindowAnimation);
                pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);

                freegift = (Button) layout.findViewById(R.id.freegift);
                replay = (Button) layout.findViewById(R.id.replay);
                home = (Button) layout.findViewById(R.id.home);
                scoretext = (TextView) layout.findViewById(R.id.yourscore);
                highescire = (TextView) layout.findViewById(R.id.highescore);
                textscore=(TextView)layout.findViewById(R.id.textView2);
                texthighescore=(TextView)layout.findViewById(R.id.textView4);
                scoretext.setTypeface(custom_font);
                highescire.setTypeface(custom_font);
                textscore.setTypeface(custom_font);
                texthighescore.setTypeface(custom_font);
                scoretext.setText("" + score);
                // Runs after the current score is shown; it fills the best-score view with this
                // score when it is a new record, otherwise with the stored best.
                savehighescore();

                freegift.setOnClickListener(freegiftClickListener);
                replay.setOnClickListener(replayClickListener);
                home.setOnClickListener(homeClickListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    String [] moreapps ={"https://play.google.com/store/apps/details?id=com.example.moreapps.one&hl=en",
                         "https://play.google.com/store/apps/details?id=com.example.moreapps.two",
                         "https://play.google.com/store/apps/details?id=com.example.moreapps.three&hl=en",
                         "https://play.google.com/store/apps/details?id=com.example.moreapps.four",
                        "https://play.google.com/store/apps/details?id=com.example.moreapps.five",
                        "https://play.google.com/store/apps/details?id=com.example.moreapps.six&hl=en"
                         };
    private View.OnClickListener freegiftClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // randam(0,6) yields 0..5, one of the six moreapps entries.
            int appIndex=randam(0,6);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(moreapps[appIndex]));
            startActivity(browserIntent);
        }
    };
    private View.OnClickListener replayClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Dismisses the popup before restarting; score is reset to 0 and a fresh countdown
            // thread is started, which replaces any earlier one.
            pwindo.dismiss();
            time=3;
            score=0;
            scoreset.setText(""+score);
            game();
            // Set after game() and before startCountdown so the new thread's loop condition is true
            // when it starts.
            istime=true;
            startCountdown();
        }
    };
    private View.OnClickListener homeClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Opens the menu, closes the popup, then loads a StartApp interstitial that is shown
            // as soon as it arrives; a failed load shows nothing.
            Intent i = new Intent(Gameplay.this, MenuActivity.class);
            startActivity(i);
            pwindo.dismiss();
            MenuActivity.splshAdd=false;
            startAppAd = new StartAppAd(getApplicationContext());
            startAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad arg0) {
                    startAppAd.showAd();
                }
                @Override
                public void onFailedToReceiveAd(Ad arg0) {
                }});
        }
    };
    /**
     * Starts a background countdown that ticks once per second while istime is true and no newer
     * countdown has replaced it. UI changes are posted with runOnUiThread because views may only
     * be touched on the main thread.
     */
    private void startCountdown() {
        final Thread thread = new Thread(new Runnable(){
            @Override
            public void run() {
                  // The loop keeps going while istime is true; the UI thread clears istime once
                  // the popup is up or time runs out.
                  while(istime) {
                      try {
                          Thread.sleep(1000);
                          if (countdown != Thread.currentThread()) break;
                          // game() sets time to 3, so the ticks after one, two and three seconds
                          // give 2, 1 and 0; the third tick also reaches the time==0 block below.
                          if (time>=1) {
                              time--;
                              gameplay.runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  // While the round is live the new value is shown; if the popup
                                  // is already up, counting stops and the timer shows 0.
                                  if (showpoup) {
                                      timer.setText("" + time);
                                  }else {
                                      istime=false;
                                      time = 3;
                                      timer.setText("0");
                                  }
                              }

                          });
                              System.out.println("time"+time);
                          }
                          // Time ran out: the popup is posted to the UI thread and opens only if
                          // no popup is up yet, and this thread ends by breaking out of the loop.
                          if(time==0){
                              System.out.println("time0");
                              gameplay.runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      istime=false;
                                      if (showpoup){
                                      initiatePopupWindow();
                                      }

                                  }
                              });
                              break;
                          }
                      }
                      catch (InterruptedException e) {
                          // An interrupted sleep is only logged, and the loop checks istime again.
                          e.printStackTrace();
                      }
                  }
            }
        });
        // Recorded before start, so the new thread passes its own currency check on its first
        // tick.
        countdown = thread;
        thread.start();
    }
    /**
     * Reads the stored best score, defaulting to 0, caches it in the static Highscore and returns
     * it; it goes through the static gameplay reference.
     */
    public static int getData() {
        final String SCORE_PREFS = "SplashScreen_sportGuru";
        final String HIGHSCORE = "Highscore";
             Highscore=gameplay.getSharedPreferences(SCORE_PREFS, Activity.MODE_PRIVATE)
                .getInt(HIGHSCORE, 0);
        return Highscore;
    }
    private void savehighescore() {
        // Only a strictly higher score is written, and commit saves it synchronously. For example,
        // stored 5 and score 7 writes and shows 7, while stored 7 and score 5 shows 7.
        if (getData() < score) {
             // Same preferences file and key as getData, so the next read sees the new value.
             SharedPreferences scorePrefs = getApplicationContext()
                    .getSharedPreferences("SplashScreen_sportGuru",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = scorePrefs.edit();
            editor.putInt("Highscore", score);
            editor.commit();
            highescire.setText(""+score);
        } else {
            highescire.setText(""+getData());
        }
    }
    private void fulladdshow(){
        // Passes this activity to MenuActivity.Startappadd each time a popup is requested.
        MenuActivity.Startappadd(gameplay);
    }
}
