/*
 * The main screen that a logged-in user lands on: the four tabs of MainTabE.
 */
package app.main

import app.common.BaseBindingActivity
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.ActivityMainBinding

class MainActivity : BaseBindingActivity<ActivityMainBinding>(R.layout.happy_activity_main)
