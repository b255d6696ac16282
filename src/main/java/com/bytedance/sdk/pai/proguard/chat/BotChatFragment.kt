/*
 * Runs a bot chat screen: a message list, strips of pending image and file attachments, a text
 * input with an attachment drawer, optional hold-to-talk speech input, and a title bar with
 * favorite and read-aloud toggles. `create` stores the session id, listeners and params, and must
 * run before `onAttach`, which builds the `BotChatPresenter` from them and attaches this fragment
 * as its `BotChatView`. `onViewCreated` wires the views and then asks the presenter to restore the
 * conversation; the presenter answers through `showLoading`, `addMessages` and the `notify*`
 * methods. User actions go to the presenter, while the drawer, send button and image shortcut are
 * re-derived from the input text and the two attachment adapters.
 */
package com.bytedance.sdk.pai.proguard.chat

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import util.AppContextHolder
import base.BaseFragment
import log.Logger2
import com.welsalia.common.FileSizeUtils
import com.squareup.picasso.Picasso
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.tts2.TtsPlayer
import com.bytedance.sdk.pai.proguard.upload.FileEntity
import com.bytedance.sdk.pai.proguard.upload.FileUploadAdapter
import com.bytedance.sdk.pai.proguard.upload.ImageAdapter
import com.bytedance.sdk.pai.proguard.upload.MessageAdapter
import com.bytedance.sdk.pai.proguard.upload.MessageListener
import com.alralin.sdk.ai_common.api.IAIWidget
import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener
import com.alralin.sdk.ai_common.api.interfaces.IAIBotToolListener
import com.alralin.sdk.ai_common.api.model.AIWidgetBotChatParams
import com.alralin.sdk.ai_common.api.model.bot.MessageObjectStringType
import com.alralin.sdk.ai_common.base.fragment.AILinearLayoutManager

/**
 * Every view reference is nullable because it is only looked up in `onViewCreated`; calls made
 * before then, or after the adapter is dropped in `onDetach`, fall through the `?.` chains and do
 * nothing.
 */
class BotChatFragment : BaseFragment(), BotChatView {
    /**
     * Set by `create` before `onAttach`, which passes it to the presenter; `initMsgList` also
     * hands it to the `MessageAdapter`.
     */
    private var sessionId = ""
    /**
     * `onAttach`, the init methods, `updateHeader` and `setFavorite` all read this, so a fragment
     * built without `create` throws `UninitializedPropertyAccessException` as soon as it attaches.
     */
    private lateinit var widgetParams: AIWidgetBotChatParams

    /**
     * Request codes that `onActivityResult` uses to tell image-picker results from file-picker
     * results.
     */
    private val imageRequestCode = 1
    private val fileRequestCode = 2
    /**
     * The last id issued by `nextFileId`, kept so that ids issued within the same millisecond
     * still differ.
     */
    private var lastFileId = 0L
    private var msgRecycler: RecyclerView? = null
    private var msgAdapter: MessageAdapter? = null
    private var msgLayoutManager: LinearLayoutManager? = null
    private var imageRecycler: RecyclerView? = null
    private var fileRecycler: RecyclerView? = null
    private var imageAdapter: ImageAdapter? = null
    private var fileAdapter: FileUploadAdapter? = null
    private var inputView: EditText? = null
    private var splitLine: View? = null
    private var speechBgView: ImageView? = null
    private var speechHintView: TextView? = null
    private var sendButton: View? = null
    private var imgChooseButton: View? = null
    private var drawerImageView: View? = null
    private var drawerFileView: View? = null
    private var drawerFileLayout: View? = null
    private var drawerLayout: View? = null
    private var drawerToggle: ImageView? = null
    /**
     * When true, `updateDrawer` keeps the drawer panel hidden and shows the open icon; each toggle
     * click inverts it.
     */
    private var drawerOpen = true
    private var speechToggle: ImageView? = null
    private var recordButton: View? = null
    // true: keyboard input, false: hold-to-talk record button
    private var speechMode = true
    private var loadingView: View? = null
    private var errorView: View? = null
    private var retryButton: Button? = null
    private var avatarView: ImageView? = null
    private var favoriteView: ImageView? = null
    private var voiceBtn: ImageView? = null
    /**
     * Holds the read-aloud state that `toggleSpeech` flips and passes to
     * `presenter.setSpeechEnabled`; microphone capture is tracked by `speechActive` instead.
     */
    private var recording = false
    private var favorited = false
    private var titleView: TextView? = null
    private var backView: ImageView? = null
    private var chatListener: IAIBotChatListener? = null
    private var toolListener: IAIBotToolListener? = null
    private var presenter: BotChatPresenter? = null
    /**
     * Set while a favorite request is in flight so `setFavorite` ignores further taps; the
     * presenter callback clears it.
     */
    private var favoriteRequesting = false
    /**
     * True from a press that starts recording until the `startRecording` callback fires; while
     * true, new presses only show a toast.
     */
    private var speechActive = false
    /**
     * Whether the finger was last above the record button; on release it is passed to
     * `presenter.setRecording`.
     */
    private var speechCancelled = false
    /**
     * True only when the current press actually started recording, so a press refused for missing
     * permission ignores its MOVE events.
     */
    private var speechTouching = false

    companion object {
        @JvmStatic
        fun create(params: AIWidgetBotChatParams): IAIWidget {
            Logger2.reportTimedEvent(params.id, 0L, "api_invoke", null)
            Logger2.reportEvent(params.id, "api_invoke", null)

            val f = BotChatFragment()
            f.setSessionId(params.id)
            f.setChatListener(params.listener)
            f.setToolListener(params.toolListener)
            f.setWidgetParams(params)
            // `TtsPlayer` is a shared instance, so the config from the most recent `create` call
            // applies to every chat.
            val playerConfig = TtsPlayer.Companion.getInstance()
            playerConfig.setConfig(params.ttsConfig)
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    private fun getLayoutId(): Int {
        return R.layout.fragment_bot_chat
    }

    /**
     * `onAttach` has already created the presenter by this point, so it is non-null here. The
     * views must exist before `onViewCreated` and `restoreConversation`, because the presenter may
     * call `showLoading`, `showError` or `addMessages` right away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMsgList(view)
        initImageList(view)
        initFileList(view)
        initInputViews(view)
        initErrorViews(view)
        initTitleBar(view)
        loadingView = view.findViewById(R.id.cl_loading)
        presenter?.onViewCreated()
        presenter?.restoreConversation()
    }

    /**
     * Allows multiple selection; the chosen URIs come back in `onActivityResult` under
     * `imageRequestCode`.
     */
    private fun openImagePicker() {
        val intent =
            Intent(Intent.ACTION_GET_CONTENT).apply {
                setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        startActivityForResult(Intent.createChooser(intent, "选择图片"), imageRequestCode, null)
        Logger2.log("PAIBotChatFragment")
    }

    private fun openFilePicker() {
        val types =
            arrayOf(
                "application/*",
                "font/*",
                "message/*",
                "model/*",
                "multipart/*",
                "text/*"
            )
        val intent =
            Intent(Intent.ACTION_GET_CONTENT).apply {
                setType("*/*")
                putExtra(Intent.EXTRA_MIME_TYPES, types)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                addCategory(Intent.CATEGORY_OPENABLE)
            }
        startActivityForResult(Intent.createChooser(intent, "选择文件"), fileRequestCode, null)
        Logger2.log("PAIBotChatFragment")
    }

    /**
     * Clearing focus first fires the input's focus listener, which may show the image shortcut
     * again before the keyboard is dismissed.
     */
    private fun hideKeyboard() {
        inputView?.clearFocus()
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(inputView?.windowToken, 0)
    }

    /**
     * Shows or hides each attachment strip by whether its adapter has entries, and hides the image
     * shortcut once anything is attached. Afterwards the drawer follows the text: empty input
     * shows the toggle with the panel collapsed, while non-empty input hides both the toggle and
     * the panel.
     */
    private fun refreshAttachments() {
        imageAdapter?.let {
            if (it.isEmpty()) {
                imageRecycler?.visibility = View.GONE
                splitLine?.visibility = View.GONE
            } else {
                imageRecycler?.visibility = View.VISIBLE
                splitLine?.visibility = View.VISIBLE
                imgChooseButton?.visibility = View.GONE
            }
        }
        fileAdapter?.let {
            if (it.isEmpty()) {
                fileRecycler?.visibility = View.GONE
                splitLine?.visibility = View.GONE
            } else {
                fileRecycler?.visibility = View.VISIBLE
                splitLine?.visibility = View.VISIBLE
                imgChooseButton?.visibility = View.GONE
            }
        }
        if (inputView?.text?.isEmpty() == true) {
            updateDrawer(true)
        } else {
            updateDrawer(null)
        }
    }

    /**
     * The adapter receives `presenter.chatListener`, which is already available because `onAttach`
     * runs first.
     */
    private fun initMsgList(view: View) {
        msgRecycler = view.findViewById(R.id.rv_msg)
        msgRecycler?.setItemViewCacheSize(40)
        // Needs `msgRecycler`, so it runs right after the lookup.
        applyRecyclerPadding()
        msgAdapter = MessageAdapter(sessionId)
        msgLayoutManager = AILinearLayoutManager(activity)
        msgRecycler?.adapter = msgAdapter
        msgAdapter?.setMessageListener(object : MessageListener {
            override fun onResend(msg: BotMessage) {
                presenter?.resendMessage(msg)
            }
        })
        msgAdapter?.setChatListener(presenter?.chatListener)
        msgRecycler?.layoutManager = msgLayoutManager
        msgRecycler?.addItemDecoration(MessageItemDecoration())
        // Every scroll event that has row 0 visible asks the presenter; `canLoadMore` decides
        // whether older messages are fetched.
        msgRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = lm.findFirstVisibleItemPosition()
                if (firstVisible == 0) {
                    val presenter = presenter ?: return
                    if (presenter.canLoadMore()) {
                        presenter.loadMoreMessages()
                    }
                }
            }
        })
    }

    /**
     * Tapping a chip reopens the picker; closing one cancels that upload by its id and recomputes
     * the strip visibility.
     */
    private fun initImageList(view: View) {
        imageRecycler = view.findViewById(R.id.rv_img)
        imageAdapter = ImageAdapter()
        imageRecycler?.adapter = imageAdapter
        imageRecycler?.layoutManager = AILinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL)
        imageRecycler?.setItemViewCacheSize(40)
        imageAdapter?.setOnItemClick { openImagePicker() }
        imageAdapter?.setOnItemClose { id ->
            presenter?.cancelFileUpload(id)
            refreshAttachments()
        }
    }

    /**
     * Unlike the image strip, closing a file chip only removes its id from the presenter.
     */
    private fun initFileList(view: View) {
        fileRecycler = view.findViewById(R.id.rv_file)
        fileAdapter = FileUploadAdapter()
        fileRecycler?.adapter = fileAdapter
        fileRecycler?.layoutManager = AILinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL)
        fileRecycler?.setItemViewCacheSize(40)
        fileAdapter?.setOnItemClick { openFilePicker() }
        fileAdapter?.setOnItemClose { id ->
            presenter?.removeFileId(id)
            refreshAttachments()
        }
    }

    /**
     * Retry hides the error panel and runs the same restore as first load.
     */
    private fun initErrorViews(view: View) {
        errorView = view.findViewById(R.id.cl_error)
        retryButton = view.findViewById(R.id.btn_retry)
        retryButton?.setOnClickListener {
            errorView?.visibility = View.GONE
            presenter?.restoreConversation()
        }
    }

    private fun initInputViews(view: View) {
        inputView = view.findViewById(R.id.et_input)
        drawerToggle = view.findViewById(R.id.iv_open_drawer)
        imgChooseButton = view.findViewById(R.id.iv_img_choose)
        drawerImageView = view.findViewById(R.id.iv_drawer_image)
        drawerFileView = view.findViewById(R.id.iv_drawer_file)
        drawerFileLayout = view.findViewById(R.id.ll_drawer_file)
        drawerLayout = view.findViewById(R.id.ll_drawer)
        splitLine = view.findViewById(R.id.iv_split_line)
        sendButton = view.findViewById(R.id.iv_send_msg)
        speechToggle = view.findViewById(R.id.iv_speech_input)
        recordButton = view.findViewById(R.id.btn_record)
        speechBgView = view.findViewById(R.id.iv_input_speech_bg)
        speechHintView = view.findViewById(R.id.tv_speech_hint)
        inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Non-empty text hides the drawer and toggle and shows send. Empty text hides send and
            // brings the collapsed toggle back only when no image or file is attached.
            override fun afterTextChanged(s: Editable?) {
                val text = inputView?.text ?: return
                if (text.isNotEmpty()) {
                    updateDrawer(null)
                    sendButton?.visibility = View.VISIBLE
                } else {
                    sendButton?.visibility = View.GONE
                    if (imageAdapter?.isEmpty() == true && fileAdapter?.isEmpty() == true) {
                        updateDrawer(true)
                    }
                }
            }
        })

        // Gaining focus hides the image shortcut and collapses the drawer if its toggle is
        // showing. Losing focus restores the shortcut only when the text and both strips are
        // empty.
        inputView?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                imgChooseButton?.visibility = View.GONE
                if (drawerToggle?.visibility == View.VISIBLE) {
                    updateDrawer(true)
                }
            } else {
                if (inputView?.text?.isEmpty() == true && imageAdapter?.isEmpty() == true && fileAdapter?.isEmpty() == true) {
                    imgChooseButton?.visibility = View.VISIBLE
                }
            }
        }

        // Sending is refused while any upload is pending. Otherwise the text and the presenter's
        // attachments are sent, both strips are emptied, and clearing the input fires
        // `afterTextChanged`, which hides the send button.
        sendButton?.setOnClickListener {
            if (presenter?.hasPendingUploads() == true) {
                Toast.makeText(activity, "上传中，请稍后再试", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            presenter?.let { p ->
                p.sendMessage(inputView?.text.toString())
                imageAdapter?.clear()
                fileAdapter?.clear()
                refreshAttachments()
            }
            inputView?.text?.clear()
        }
        imgChooseButton?.setOnClickListener { openImagePicker() }
        drawerImageView?.setOnClickListener { openImagePicker() }

        // The file entry in the drawer is shown only when file upload is enabled in the widget
        // params.
        if (!widgetParams.isEnableUploadFile){
            drawerFileLayout?.visibility = View.GONE
        }else{
            drawerFileLayout?.visibility = View.VISIBLE
        }

        drawerFileView?.setOnClickListener { openFilePicker() }
        // Flips between panel shown and panel hidden, and dismisses the keyboard so it does not
        // cover the panel.
        drawerToggle?.setOnClickListener {
            updateDrawer(!drawerOpen)
            hideKeyboard()
        }

        // With speech disabled, the speech toggle gets no listener and no touch handling. When
        // enabled, the initial call applies `speechMode` true, which hides the record button.
        if (widgetParams.isEnableSpeech){
            speechToggle?.setOnClickListener { updateSpeechInputState(!speechMode) }
            updateSpeechInputState(speechMode)
            setupSpeechTouch()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSpeechTouch() {
        val button = recordButton ?: return
        button.setOnTouchListener(
            View.OnTouchListener { v, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A press that arrives while the last recognition is still running is
                        // swallowed, and that recognition is not stopped.
                        if (speechActive) {
                            //不主动停止，等待识别中
                            Toast.makeText(activity, "语音识别中", Toast.LENGTH_SHORT).show()
                            return@OnTouchListener true
                        }
                        speechTouching = false
                        speechCancelled = false
                        // Without the microphone permission it only requests it, so the user must
                        // press again after granting.
                        if (ContextCompat.checkSelfPermission(
                                context!!,
                                Manifest.permission.RECORD_AUDIO
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            Toast.makeText(activity, "请先获取录音权限", Toast.LENGTH_SHORT).show()
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(Manifest.permission.RECORD_AUDIO),
                                200
                            )
                        } else {
                            speechTouching = true
                            // The callback clears `speechActive` when recognition ends, and also
                            // toasts when the result reports failure.
                            presenter?.startRecording { result ->
                                if (!result) {
                                    Toast.makeText(AppContextHolder.appContext, "语音识别失败", Toast.LENGTH_SHORT).show()
                                }
                                speechActive = false
                            }
                            speechActive = true
                            updateRecordingView(false)
                        }
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (!speechTouching) {
                            return@OnTouchListener true
                        }
                        // MOVE events are ignored unless this press started recording and the
                        // overlay is on screen.
                        if (speechBgView?.visibility != View.VISIBLE) {
                            return@OnTouchListener true
                        }
                        // Finger moved above the record button: releasing cancels
                        val location = IntArray(2)
                        v.getLocationOnScreen(location)
                        // Compares the finger with the button's top edge on screen: with the top
                        // at y=1800, rawY 1750 sets cancel and rawY 1820 clears it.
                        if (event.rawY < location[1]) {
                            speechCancelled = true
                            updateRecordingView(true)
                        } else {
                            speechCancelled = false
                            updateRecordingView(false)
                        }
                        true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // This runs on every release, even for a press that was refused. Such a
                        // press passes false, because DOWN reset `speechCancelled`.
                        presenter?.setRecording(speechCancelled)
                        updateRecordingView(null)
                        true
                    }
                    else -> true
                }
            },
        )
    }

    private fun sendImage(uri: Uri) {
        // The type check uses the content resolver's MIME type, so a URI with no known type is
        // rejected too.
        if (!isImageUri(uri)) {
            Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show()
            return
        }
        // A unique millisecond-based id ties the adapter chip to this upload's
        // callback.
        val fileId = nextFileId()
        // The chip is added before the upload starts and removed by id if the upload callback
        // reports failure.
        imageAdapter?.addImage(uri, fileId)
        val imageEntity =
            FileEntity(
                "",
                uri,
                path = "",
                type = "",
                fileId,
                objType = MessageObjectStringType.IMAGE)
        presenter?.uploadFile(activity, imageEntity) { success ->
            if (!success) {
                imageAdapter?.removeFileById(fileId)
            }
        }
    }

    /**
     * Returns the current millisecond time, or the previous id plus one if the clock has not moved
     * past it. Calls at 1000, 1000 and 1001 yield 1000, 1001 and 1002, so ids strictly increase
     * within this fragment.
     */
    private fun nextFileId(): Long {
        val now = System.currentTimeMillis()
        lastFileId = if (now > lastFileId) now else lastFileId + 1
        return lastFileId
    }

    private fun isImageUri(uri: Uri): Boolean {
        val contentResolver = activity.contentResolver
        val mimeType = contentResolver.getType(uri)
        return mimeType?.startsWith("image/") == true
    }

    /**
     * `true` shows the toggle with the open icon and hides the panel. `false` shows the toggle
     * with the close icon and the panel. `null` hides both without touching `drawerOpen`. Before
     * `initInputViews` runs it does nothing.
     */
    private fun updateDrawer(open: Boolean?) {
        val toggle: ImageView? = drawerToggle
        if (toggle != null) {
            if (open != null) {
                drawerOpen = open
                toggle.setImageResource(if (open) R.mipmap.icon_open_drawer else R.mipmap.icon_close_drawer)
                drawerLayout?.visibility = if (open) View.GONE else View.VISIBLE
                toggle.visibility = View.VISIBLE
            } else {
                toggle.visibility = View.GONE
                drawerLayout?.visibility = View.GONE
            }
        }
    }

    private fun initTitleBar(view: View) {
        // Hiding the title container does not stop the views inside it from being looked up and
        // wired below.
        if (!widgetParams.isTitleBarShow) {
            view.findViewById<View>(R.id.cl_title)?.visibility = View.GONE
        }
        avatarView = view.findViewById(R.id.riv_avatar)
        titleView = view.findViewById(R.id.tv_title_name)
        backView = view.findViewById(R.id.iv_back)
        favoriteView = view.findViewById(R.id.iv_favorite)
        voiceBtn = view.findViewById(R.id.iv_voice_btn)

        // The back listener is attached only when the button is shown.
        if (!widgetParams.isBackBtnShow) {
            backView?.visibility = View.GONE
        } else {
            backView?.setOnClickListener { presenter?.onBackPressed() }
        }
        favoriteView?.setOnClickListener {
            val next = !favorited
            setFavorite(next)
        }

        // The voice button's icon starts from `recording`, so it matches the read-aloud state.
        if (widgetParams.isEnableSpeech) {
            voiceBtn?.visibility = View.VISIBLE
            voiceBtn?.setOnClickListener(SpeechToggleListener(voiceBtn!!, this))
            voiceBtn?.setImageResource(
                if (recording) R.mipmap.icon_voice_sound else R.mipmap.icon_voice_mute
            )

        }
    }

    /**
     * Positive widget values replace the left and right padding, while zero or negative values
     * keep the layout's own; top and bottom always stay as laid out.
     */
    private fun applyRecyclerPadding() {
        val recycler = msgRecycler ?: return
        val left = if (widgetParams.paddingLeft > 0) widgetParams.paddingLeft else recycler.paddingLeft
        val top = recycler.paddingTop
        val right = if (widgetParams.paddingRight > 0) widgetParams.paddingRight else recycler.paddingRight
        val bottom = recycler.paddingBottom
        recycler.setPadding(left, top, right, bottom)
    }

    override fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    override fun showError() {
        errorView?.visibility = View.VISIBLE
    }

    /**
     * Treats the batch as inserted at the top and scrolls to its last row; for example, 5 messages
     * insert rows 0–4 and scroll to row 4.
     */
    override fun addMessages(content: List<BotMessage>) {
        msgAdapter?.addMessages(content)
        msgAdapter?.notifyItemRangeInserted(0, content.size)
        msgLayoutManager?.scrollToPosition(content.size - 1)
    }

    /**
     * A favorite status of 1 means favorited and any other value means not. The favorite icon is
     * shown only when favoriting is enabled.
     */
    override fun updateHeader(iconUrl: String?, name: String?, favoriteStatus: Long) {
        titleView?.text = name
        // Picasso refuses an empty path; a bot without an icon keeps the placeholder.
        if (!iconUrl.isNullOrEmpty()) {
            Picasso.with(activity).load(iconUrl).into(avatarView)
        }
        if (widgetParams.isEnableFavor) {
            favorited = favoriteStatus == 1L
            favoriteView?.setImageResource(
                if (favorited) R.mipmap.icon_favorite_enable else R.mipmap.icon_favorite_disable
            )
            favoriteView?.visibility = View.VISIBLE
        }
    }

    // null once detached, when the activity getter throws
    private val attachedActivity: Activity?
        get() = runCatching { activity }.getOrNull()

    /**
     * Posted through `runOnUiThread` and dropped once detached. `insertIndex - 1` is used as the
     * new row, so 6 notifies and scrolls to row 5.
     */
    override fun notifyMessageInserted(insertIndex: Int) {
        attachedActivity?.runOnUiThread {
            Logger2.trace()
            msgAdapter?.notifyItemInserted(insertIndex - 1)
            msgLayoutManager?.scrollToPosition(insertIndex - 1)
        }
    }

    /**
     * Scrolls to the changed row as well as refreshing it.
     */
    override fun notifyMessageChanged(changeIndex: Int) {
        attachedActivity?.runOnUiThread {
            Logger2.trace()
            msgAdapter?.notifyItemChanged(changeIndex)
            msgLayoutManager?.scrollToPosition(changeIndex)
        }
    }

    override fun notifyMessageRemoved(removeIndex: Int) {
        attachedActivity?.runOnUiThread {
            Logger2.trace()
            msgAdapter?.notifyItemRemoved(removeIndex)
        }
    }

    /**
     * Unlike a single insert, this does not scroll.
     */
    override fun notifyMessageRangeInserted(index: Int, count: Int) {
        attachedActivity?.runOnUiThread {
            Logger2.trace()
            msgAdapter?.notifyItemRangeInserted(index, count)
        }
    }

    /**
     * Goes through the send button's click handler, so the pending-upload check and input clearing
     * apply as for a manual send.
     */
    override fun sendText(text: String) {
        inputView?.setText(text)
        sendButton?.performClick()
    }

    /**
     * Puts the cursor after the inserted text.
     */
    override fun setInputText(text: String) {
        inputView?.setText(text)
        inputView?.setSelection(text.length)
    }

    /**
     * The title bar's voice button: reading answers aloud on or off, shown by its icon.
     */
    fun toggleSpeech(voiceBtn: ImageView) {
        // Flips the flag, the icon and the presenter setting in that order; `isEnableSpeech` is
        // not checked here.
        recording = !recording
        voiceBtn.setImageResource(if (recording) R.mipmap.icon_voice_sound else R.mipmap.icon_voice_mute)
        presenter?.setSpeechEnabled(recording)
    }

    /**
     * Updates the icon optimistically, then reverts it if the presenter reports failure. For
     * example, going from false, the icon turns enabled at once and turns back if the call fails.
     * Taps made while a request is pending, or with favoriting disabled, are ignored.
     */
    fun setFavorite(favor: Boolean) {
        if (!widgetParams.isEnableFavor || favoriteRequesting) return
        favoriteRequesting = true
        favorited = favor
        favoriteView?.setImageResource(
            if (favor) R.mipmap.icon_favorite_enable else R.mipmap.icon_favorite_disable
        )
        favoriteView?.visibility = View.VISIBLE

        presenter?.setFavorite(favor) { success ->
            if (!success){
                favorited = !favor
                favoriteView?.setImageResource(
                    if (favorited) R.mipmap.icon_favorite_enable else R.mipmap.icon_favorite_disable
                )
            }
            favoriteRequesting = false
        }
    }

    /**
     * The setters here are called only from `create`, before `onAttach` reads the values.
     */
    private fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    private fun setChatListener(listener: IAIBotChatListener?) {
        this.chatListener = listener
    }

    private fun setToolListener(listener: IAIBotToolListener?) {
        this.toolListener = listener
    }

    /**
     * Dropping the adapter turns later `notify*` calls into no-ops, and the presenter is told to
     * end the chat.
     */
    override fun onDetach() {
        super.onDetach()
        msgAdapter = null
        presenter?.endChat()
    }

    /**
     * Handles results only when they are `RESULT_OK`, but recomputes the attachment strips in
     * every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        intent.toString()
        Logger2.log("PAIBotChatFragment")
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == imageRequestCode) {
                // Single-pick results arrive in `data`, and multi-pick results arrive in
                // `clipData`.
                val clipData = intent?.clipData
                if (intent == null || clipData == null) {
                    intent?.data?.let { sendImage(it) }
                } else {
                    for (i in 0 until clipData.itemCount) {
                        clipData.getItemAt(i).uri?.let { sendImage(it) }
                    }
                }
            } else if (requestCode == fileRequestCode) {
                // `isFileTooBig` starts true; in the single-URI case it stays true only if a URI
                // exists and is larger than 20971520 bytes (20 × 1024 × 1024). In the multi case
                // it starts false and turns true if any item is too large, while the other items
                // are still sent. For example, three files with one of 25 MiB send two files and
                // show one toast.
                var isFileTooBig = true
                val clipData = intent?.clipData
                if (intent == null || clipData == null) {
                    val data = intent?.data
                    if (data == null) {
                        isFileTooBig = false
                    } else if (FileSizeUtils.getFileSize(context, data) <= 20971520) {
                        isFileTooBig = false
                        sendFile(data)
                    }
                } else {
                    isFileTooBig = false
                    for (i in 0 until clipData.itemCount) {
                        clipData.getItemAt(i).uri?.let { uri ->
                            if (FileSizeUtils.getFileSize(context, uri) > 20971520) {
                                isFileTooBig = true
                            } else {
                                sendFile(uri)
                            }
                        }
                    }
                }
                if (isFileTooBig) {
                    Toast.makeText(context, "文件过大，目前仅支持20MB", Toast.LENGTH_SHORT).show()
                }
            }
        }
        refreshAttachments()
    }

    /**
     * Takes the name from the provider's `DISPLAY_NAME` for content URIs, falling back to the last
     * path segment. It then splits at the last dot: "report.final.pdf" gives name "report.final"
     * and suffix "pdf", while "README" gives an empty suffix.
     */
    private fun sendFile(uri: Uri) {
        val context = this.context
        val scheme = uri.scheme
        val displayName =
            (if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                    cursor?.let {
                        if (it.moveToFirst()) {
                            it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        } else {
                            null
                        }
                    }
                }
            } else {
                null
            }) ?: run {
                val path = uri.path
                val cut = path.lastIndexOf('/')
                if (cut != -1) path.substring(cut + 1) else path
            }
        val suffix: String
        val name: String
        if (displayName.contains(".")) {
            name = displayName.substringBeforeLast(".")
            suffix = displayName.substring(displayName.lastIndexOf(".") + 1)
        } else {
            name = displayName
            suffix = ""
        }
        val fileId = nextFileId()
        val fileEntity =
            FileEntity(name, uri, path = "", type = suffix, fileId, objType = MessageObjectStringType.FILE)
        // The chip appears before the upload starts; success marks it finished, and failure
        // removes it by id.
        fileAdapter?.addFile(fileEntity)
        presenter?.uploadFile(activity, fileEntity) { success ->
            if (!success) {
                fileAdapter?.removeFileById(fileId)
            } else {
                fileAdapter?.finishUploadById(fileEntity.id)
            }
        }
    }

    /**
     * Runs before `onCreateView`, so the presenter exists when the views are wired. Each attach
     * builds a new presenter from the values stored by `create`.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        val p = BotChatPresenter(sessionId, chatListener, toolListener)
        presenter = p
        p.setWidgetConfig(widgetParams)
        p.attachView(this)
    }


    private fun setWidgetParams(params: AIWidgetBotChatParams) {
        this.widgetParams = params
    }

    /**
     * `true` selects keyboard mode and hides the record button; `false` shows the record button
     * and dismisses the keyboard; `null` hides both the toggle and the button. The input field
     * itself is not touched here.
     */
    private fun updateSpeechInputState(enable: Boolean?) {
        if (!widgetParams.isEnableSpeech) return
        val toggle: ImageView? = speechToggle
        if (toggle != null) {
            if (enable != null) {
                speechMode = enable
                toggle.setImageResource(
                    if (enable) R.mipmap.icon_speech_input else R.mipmap.icon_text_input
                )
                recordButton?.visibility = if (enable) View.GONE else View.VISIBLE
                if (!enable) {
                    hideKeyboard()
                }
                toggle.visibility = View.VISIBLE
            } else {
                toggle.visibility = View.GONE
                recordButton?.visibility = View.GONE
            }
        }
    }

    /**
     * `null` hides the overlay, `true` shows the red release-to-cancel hint, and `false` shows the
     * blue release-to-send hint.
     */
    private fun updateRecordingView(cancel: Boolean?) {
        if (cancel == null) {
            speechBgView?.visibility = View.GONE
            speechHintView?.visibility = View.GONE
            return
        }
        if (cancel) {
            speechBgView?.setBackgroundResource(R.drawable.bg_input_speech_red)
            speechHintView?.text = "松手取消"
            speechHintView?.setTextColor(Color.parseColor("#E34949"))
        } else {
            speechBgView?.setBackgroundResource(R.drawable.bg_input_speech_blue)
            speechHintView?.text = "松手发送，上移取消"
            speechHintView?.setTextColor(Color.parseColor("#999999"))
        }
        speechBgView?.visibility = View.VISIBLE
        speechHintView?.visibility = View.VISIBLE
    }
}
