/*
 * Runs app startup setup off the main thread. launch queues an intent tagged "initApplication".
 * The IntentService worker then initializes the LitePal database, calls the Bmob setup helpers
 * with the application context, and installs an ExoPlayer-backed VideoViewManager config. The
 * service stops itself once its queue is empty.
 */
package top.caldevex.jumao.NetWorkUtil;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.bmob.v3.util.Dynamic;
import cn.bmob.v3.util.I;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;

import org.litepal.Operator;

/**
 * app初始化工具
 */
@SuppressLint("Registered")
public class InitializeService extends IntentService {

    public InitializeService() {
        // The name labels the worker thread that IntentService creates.
        super("InitializeService");
    }


    public static void launch(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        // onHandleIntent ignores any intent without this exact action string, so the two literals
        // must stay in sync.
        intent.setAction("initApplication");
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent is skipped, and any action other than the one set in launch does nothing.
        if (intent != null) {
            String action = intent.getAction();
            if ("initApplication".equals(action)) {
                //数据库
                Operator.initialize(this);
                Context context = getApplicationContext();
                //Bmob数据库
                I.Z(context, "YOUR_BMOB_APP_ID");
                Dynamic.m(context);
                //初始化播放器配置
                VideoViewConfig config =  new VideoViewConfig.Builder()
                // 使用ExoPlayer解码
                .setPlayerFactory(new ExoMediaPlayerFactory(this))

                .build();

        // Installs the config globally through the static VideoViewManager, so video views use
        // ExoPlayer decoding.
        VideoViewManager.setConfig(config);


            }
        }
    }
}
