/*
 * A user's home page, opened with the user's id; isSelf marks one's own page (a preview, without
 * the actions offered on another user's page).
 */
package app.userprofile

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class UserProfileActivity : AppCompatActivity() {

    companion object Launcher {
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_IS_SELF = "isSelf"

        fun start(context: Context, userId: String, isSelf: Boolean = false) {
            context.startActivity(
                Intent(context, UserProfileActivity::class.java)
                    .putExtra(EXTRA_USER_ID, userId)
                    .putExtra(EXTRA_IS_SELF, isSelf)
            )
        }
    }
}
