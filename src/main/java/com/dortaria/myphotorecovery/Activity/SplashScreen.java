/*
 * Shows a full-screen splash, sends a request through interstitialAd's b(), and after delayMillis
 * runs one decision. If a() is true, f() is called, and MainActivity starts and the splash
 * finishes only from the n() callback then registered through c(). Otherwise, MainActivity starts
 * and the splash finishes at once.
 */
package com.dortaria.myphotorecovery.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e;
import c.d.b.a.a.l;

import com.dortaria.myphotorecovery.MainActivity;
import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

public class SplashScreen extends AppCompatActivity {
    public l interstitialAd;
    /**
     * Milliseconds between onCreate and the runnable's check: 5000 gives the request five seconds.
     */
    public int delayMillis = 5000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        l ad = new l(this);
        this.interstitialAd = ad;
        ad.d(getResources().getString(R.string.interstitial_id));
        this.interstitialAd.b(new e(new e.a_2()));
        final Runnable runnable = new Runnable() { 
            @Override
            public void run() {
                if (SplashScreen.this.interstitialAd.a()) {
                    SplashScreen.this.interstitialAd.f();
                } else {
                    SplashScreen.this.startActivity(new Intent(SplashScreen.this, MainActivity.class));
                    SplashScreen.this.finish();
                }
                // Registered after f(), so the n() callback is what opens MainActivity on that
                // path.
                SplashScreen.this.interstitialAd.c(new c_2() {
                    @Override
                    public void n() {
                        SplashScreen.this.startActivity(new Intent(SplashScreen.this, MainActivity.class));
                        SplashScreen.this.finish();
                    }
                });
            }
        };
        new Handler().postDelayed(runnable, this.delayMillis);
    }
}
