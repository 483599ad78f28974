/*
 * Entry activity that records an app status value, starts SplashActivity and finishes itself at
 * once, so it does not remain behind the splash.
 */
package app.main

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.pelvelix.xinyi.live.ApplicationStatusManager

@SuppressLint("CustomSplashScreen")
class LauncherActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApplicationStatusManager.getInstance()?.setAppStatus(1)
        ActivityUtils.startActivity(this, SplashActivity::class.java)
        finish()
    }

}
