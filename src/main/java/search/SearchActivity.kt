/*
 * Runs a user search screen. A query can be typed into the edit box, picked from the history panel
 * or passed in at launch; it is trimmed, checked and saved to history, then fetched page by page
 * through HomeBridge into a list of user cards. keyword and pageNum are the shared state:
 * submitSearch sets keyword, resetSearch returns pageNum to 1, and loadData sends both and
 * advances pageNum after each successful page. Pull-to-refresh restarts from page 1, while
 * load-more continues from pageNum. Each card's action icon either opens a chat or sends a
 * greeting, which is recorded on the model when it succeeds.
 */
package search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.SearchHistoryBoss
import com.pelvelix.xinyi.boss.TIMBoss
import com.pelvelix.xinyi.bridge.HomeBridge
import com.pelvelix.xinyi.databinding.ActivitySearchBinding
import com.pelvelix.xinyi.databinding.HappyItemHomeItemBinding
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.common.BaseBindingActivity
import app.user.model.StateConfig
import app.user.model.UserInfo
import app.userprofile.UserProfileActivity

class SearchActivity : BaseBindingActivity<ActivitySearchBinding>(R.layout.activity_search) {

    /****************************************************************
     * view
     ****************************************************************/

    private val viewModel: HomeBridge by viewModels()

    /**
     * Built lazily on first use, so the RecyclerView gets its layout, 10-unit divider and UserInfo
     * card type once, and each card is then filled from its own model.
     */
    private val adapter: BindingAdapter by lazy {
        binding.recyclerView.linear().divider {
            setDivider(10, true)
        }.setup {
            addType<UserInfo>(R.layout.happy_item_home_item)
            onBind {
                val info = getModel<UserInfo>()
                val bind = getBinding<HappyItemHomeItemBinding>()
                bind.ivHead.loadBase(info.realAvatar)
                bind.ivVip.setVisibility(if (info.isVipUser) View.VISIBLE else View.GONE)
                bind.ivOnline.setVisibility(if (info.userOnline == 1) View.VISIBLE else View.GONE)
                bind.tvNickname.setTextColor(ColorUtils.getColor(if (info.isVipUser) R.color._ff4d4d else R.color._f7f5fd))
                bind.tvNickname.text = info.userNickname
                val builder = StringBuilder()
                // The info line is built from parts joined by slashes. For example, age 25,
                // userSex 0, a shown city "Beijing" and userStaLength "170" give
                // "25岁/女/Beijing/170cm".
                builder.append(info.userAge.toString() + "岁")
                val gender = "${'/'}${if (info.userSex == 0) "女" else "男"}"
                builder.append(gender)
                // The city is added only when isShowCity is 1 and a name exists.
                if (info.isShowCity == 1 && info.homeCityName.isNotEmpty()) {
                    builder.append("/" + info.homeCityName)
                }
                // A height of "0" or an empty string is left out.
                if (info.userStaLength.isNotEmpty() && info.userStaLength != "0") {
                    builder.append("/" + info.userStaLength + "cm")
                }
                bind.tvInfo.text = builder.toString()
                bind.tvDescribe.setText(info.userDescribe)

                // userSex 0 cards always show the chat icon. Other cards show the greeting icon
                // only until hasAccosted is set, so after a successful greeting the rebind from
                // handleAccosted hides it.
                if (info.userSex == 0) {
                    bind.ivAccost.setVisibility(View.VISIBLE)
                    bind.ivAccost.setBackgroundResource(R.mipmap.icon_chat)
                    bind.llMale.setVisibility(View.GONE)
                    bind.llFemale.setVisibility(View.VISIBLE)
                } else {
                    bind.ivAccost.setVisibility(if (info.hasAccosted) View.GONE else View.VISIBLE)
                    bind.ivAccost.setBackgroundResource(R.mipmap.icon_greet_ul)
                    bind.llMale.setVisibility(View.VISIBLE)
                    bind.llFemale.setVisibility(View.GONE)
                }

                // The call view is shown only when userCallSpeechSounds holds data, although
                // setSpeech is called for every card.
                val isSpeechEmpty = info.userCallSpeechSounds.isNullOrEmpty()
                bind.callView.setVisibility(if (!isSpeechEmpty) View.VISIBLE else View.GONE)
                bind.callView.setSpeech(info.userCallSpeechSounds, info.userCallSoundsLong.toString(), false)
            }

            onClick(R.id.llContent) {
                val info = getModel<UserInfo>()
                UserProfileActivity.start(this@SearchActivity, info.id)
            }
            // The icon's action follows the same userSex test as onBind. A 0 opens a chat
            // directly; any other value sends a greeting for the card at the clicked layout
            // position.
            onClick(R.id.btnAccost) {
                val info = getModel<UserInfo>()
                if (info.userSex == 0) {
                    TIMBoss.chat(info.id)
                } else {
                    handleAccosted(info, layoutPosition)
                }
            }

        }
    }

    /**********************************************************
     * data
     **********************************************************/
    private var pageNum = 1
    private var keyword = ""

    /**********************************************************
     * event
     **********************************************************/


    private fun handleAccosted(user: UserInfo, position: Int) {
        // A loading dialog covers the request, and both callbacks close it before doing anything
        // else.
        showLoadingDialog(false)
        viewModel.accosted(user.id, {
            cancelLoadingDialog()
            ToastUtils.showShort(R.string.tips_greet_success)
            // The flag is set on the shared model before notifyItemChanged, so the rebind reads
            // hasAccosted as true and hides the greeting icon.
            user.hasAccosted = true
            adapter.notifyItemChanged(position)
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }

    /**
     * Fetches the page numbered pageNum for the current keyword and appends its rows. It relies on
     * resetSearch or the load-more callback to decide the page, and it advances pageNum itself
     * only on success.
     */
    override fun loadData() {
        // An empty keyword never reaches the server; the layout simply shows its empty state.
        if (keyword.isEmpty()) {
            binding.refreshLayout.showEmpty()
            return
        }

        // The full loading state is shown only for the first page; later pages load under the
        // load-more footer.
        if (pageNum == 1) {
            binding.refreshLayout.showLoading(refresh = false)
        }

        val map = mapOf(
            "param" to keyword,
            "pageNum" to (pageNum).toString(),
            "pageSize" to "10"
        )

        viewModel.searchUser(map, {
            // The page size is fixed at 10, so a full page of 10 rows means more may follow. For
            // example, 10 rows keep load-more on, while 7 or 0 rows end it.
            val hasMore = it.rows.isNotEmpty() && it.rows.size == 10

            binding.refreshLayout.showContent(hasMore)
            // pageNum is advanced only after a successful response, so a failed page is requested
            // again with the same number.
            pageNum++

            adapter.addModels(it.rows)
            if (adapter.modelCount == 0) {
                binding.refreshLayout.showEmpty()
            }
        }, {
            // A failure on the first page replaces the list with an error view whose retry
            // restarts the whole search. Failures on later pages leave the loaded rows in place.
            if (pageNum == 1) {
                binding.refreshLayout.showError(StateConfig(
                                it,
                                showRetry = true,
                                onRetry = {
                                    resetSearch()
                                }
                        ), true
                )
            } else {
                binding.refreshLayout.finishLoadMore(false)
            }
            ToastUtils.showShort(it)
        })
    }

    /**
     * Starts the search over from page 1 with the current keyword. It is used by submit, by
     * pull-to-refresh and by the error view's retry.
     */
    private fun resetSearch() {
        KeyboardUtils.hideSoftInput(binding.etSearch)
        adapter.models = emptyList()
        pageNum = 1
        loadData()
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // An empty box hides the clear button and brings back the history panel. Typing text only
        // shows the clear button; the panel is hidden only by submitSearch.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) {
                binding.ivClear.setVisibility(View.GONE)
                binding.searchHistory.show()
            } else {
                binding.ivClear.setVisibility(View.VISIBLE)
            }
        }
    }


    private fun submitSearch() {

        // The query is re-read from the edit box each time, so any caller must put its text into
        // etSearch first.
        keyword = binding.etSearch.text.toString().trim()
        // After trimming, queries shorter than 2 characters are rejected with a toast. For
        // example, " a " fails, while "ab" is searched.
        if (keyword.length < 2) {
            ToastUtils.showShort(R.string.tips_no_keyword)
            return
        }

        binding.searchHistory.hide()
        SearchHistoryBoss.addSearchHistory(keyword)
        resetSearch()
    }


    /**********************************************************
     * override
     **********************************************************/

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarColor(binding.statusBar, ColorUtils.getColor(R.color._100f))


        binding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.etSearch.setSingleLine(true)
        binding.etSearch.maxLines = 1

        binding.searchHistory.bind(supportFragmentManager, viewModel)
        binding.searchHistory.show()

        // Whenever the soft keyboard opens (height above 0), the history panel reappears so a past
        // query can be picked.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {
                binding.searchHistory.show()
            }
        }
    }

    override fun initData() {

        binding.ivBack.setOnSingleClickListener { onBackPressed() }

        // A tapped history item is written into the edit box before submitSearch runs, because
        // submitSearch reads the query from the box, not from keyword.
        binding.searchHistory.setCallbacks(
            onItemClick = {
                keyword = it
                binding.etSearch.setText(keyword)
                binding.etSearch.setSelection(keyword.length)
                submitSearch()
            }, onTouchOutside = {
                KeyboardUtils.hideSoftInput(binding.etSearch)
            }
        )

        binding.etSearch.addTextChangedListener(textWatcher)

        // The listener consumes only the IME search action; returning false lets other editor
        // actions keep their default handling.
        binding.etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            // 根据actionId来区别不同的输入法的回车按钮
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }


        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
        }

        binding.tvSearch.setOnSingleClickListener { submitSearch() }


        // Pull-to-refresh restarts from page 1, while load-more calls loadData directly to fetch
        // the next pageNum.
        binding.refreshLayout.onRefresh {
            resetSearch()
        }.onLoadMore {
            loadData()
        }.refreshing()

    }

    override fun onDestroy() {
        // The keyboard is hidden and the text watcher detached before the activity's own teardown
        // runs.
        KeyboardUtils.hideSoftInput(binding.etSearch)
        binding.etSearch.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }

    /**
     * Runs after initView and initData. A launch query is set into the box and submitted, while an
     * empty one just opens the keyboard for typing.
     */
    override fun afterInit() {
        // start always supplies the "content" extra; its value, or "" when absent, decides here
        // whether to search at once (read only now, so the first refresh above searches nothing).
        keyword = intent.extras!!.getString("content", "")
        if (keyword.isEmpty()) {
            KeyboardUtils.showSoftInput(binding.etSearch)
        } else {
            binding.etSearch.setText(keyword)
            submitSearch()
        }
    }


    /**********************************************************
     * static
     **********************************************************/
    companion object Launcher {
        /**
         * Packs the query under the "content" key that afterInit reads back.
         */
        fun start(context: Context, content: String) {
            val bundle = Bundle()
            bundle.putString("content", content)
            context.startActivity(
                Intent(context, SearchActivity::class.java)
                    .putExtras(bundle))
        }
    }

}
