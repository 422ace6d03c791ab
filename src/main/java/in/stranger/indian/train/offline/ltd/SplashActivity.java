/*
 * Shows the splash layout while a full-screen ad loads, and posts SplashRunnable to run after 3000
 * ms. openMainActivity starts MainPannel and finishes the splash so it leaves the back stack.
 * adLoaded becomes true when loading starts and false again when the main screen opens.
 */
package in.stranger.indian.train.offline.ltd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {
    InterstitialAd splashAd;
    boolean adLoaded = false;
    protected final void openMainActivity() {
        adLoaded = false;
        SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainPannel.class));
        SplashActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.splash);
        this.splashAd = new InterstitialAd(this);
        this.splashAd.setAdUnitId(this.getString(R.string.google_full_id));
        adLoaded = true;
        this.splashAd.setAdListener(new SplashAdListener(this));
        this.splashAd.loadAd((new AdRequest.Builder()).build());
        new Handler().postDelayed(new SplashRunnable(this), 3000L);
    }
}
