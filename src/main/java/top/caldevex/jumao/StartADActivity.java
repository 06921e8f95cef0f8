/*
 * Splash screen that shows an image from the first ConfigurationBean row, wires a click handler,
 * and after the configured delay posts a ConditionalMainLauncher. isAppInForeground reports
 * whether this app's process is in the foreground. When the user returns to the screen, onRestart
 * posts a MainLauncher after 500 ms.
 */
package top.caldevex.jumao;


import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.ui.AdClickListener;
import app.ui.ConditionalMainLauncher;
import app.ui.MainLauncher;

import java.util.List;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.ConfigurationBean;

public class StartADActivity extends AppCompatActivity {
    public String adDuration;
    public String adUrl;
    public String adImageUrl;
    public ImageView adImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_ad);
        adImageUrl=Operator.findAll(ConfigurationBean.class).get(0).getKptp();
        adUrl=Operator.findAll(ConfigurationBean.class).get(0).getKptz();
        adDuration=Operator.findAll(ConfigurationBean.class).get(0).getKptime();
        adImage=findViewById(R.id.iv_startad);
        Glide.with(this).load(adImageUrl).into(adImage);
        adImage.setOnClickListener(new AdClickListener(this));
        // Integer.parseInt throws for a null or non-integer kptime, so a bad value ends onCreate
        // here, after the image and click handler are already set.
        new Handler().postDelayed(new ConditionalMainLauncher(this), Integer.parseInt(adDuration));
    }

    /**
     * Static accessor for the ad target URL read from kptz.
     */
    public static String getAdUrl(StartADActivity startADActivity){
        return startADActivity.adUrl;
    }
    public boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which counts as not foreground.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only this package's process counts, and only at IMPORTANCE_FOREGROUND; a process
            // that is visible but at a lower importance reads as false.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void onRestart() {
        super.onRestart();
        new Handler().postDelayed(new MainLauncher(this),500);
    }
    
}
