/*
 * Binds one bot chat message into a list row. It looks up the row's views, shows loading and error
 * states, wires text-to-speech controls and a long-press menu for reading aloud or copying, then
 * renders the content. Structured content is parsed from JSON into items that are joined with
 * newlines in one SpannableStringBuilder: images are loaded by Picasso, files with an id appear as
 * pooled rows in a files layout, and files without one appear as an inline icon linking to their
 * URL. Any other content type is rendered as Markdown through Markwon, using a custom image
 * visitor and a link-resolver plugin. Playback state lives in the TtsPlayer singleton, and the
 * row's icon and animation follow it only while the split line is visible.
 */
package com.bytedance.sdk.pai.proguard.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.airbnb.lottie.LottieAnimationView
import com.squareup.picasso.Picasso
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.image.MessageCallback
import com.bytedance.sdk.pai.proguard.chat.BotMessage
import com.bytedance.sdk.pai.proguard.chat.BotMessageViewModel
import com.bytedance.sdk.pai.proguard.model.MessageContent
import com.bytedance.sdk.pai.proguard.tts2.BotTTSMessage
import com.bytedance.sdk.pai.proguard.tts2.TtsPlayer
import com.google.gson.Gson
import com.alralin.sdk.ai_common.api.model.bot.AIBotContentType

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.CoreProps
import io.noties.markwon.image.ImageProps
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.maybe.MaybePlugin

import java.util.LinkedList

import files.CozeFileUtil
import util.DisplayUtil
import util.ListenerHolder

import org.commonmark.node.Image
import org.commonmark.node.Link
import org.commonmark.node.Node

/**
 * One instance is rebound to many messages, so bind re-fetches every view and resets all
 * per-message state each time.
 */
class BotMessageHolder(itemView: View) : BaseViewHolder(itemView) {

    private var contentCallback: MessageCallback? = null
    private var contentText: TextView? = null
    private var loadingView: View? = null
    private var errorView: View? = null
    private var splitLine: View? = null
    private var soundPlayIcon: ImageView? = null
    private var soundAnimation: LottieAnimationView? = null
    /**
     * Assigned at the start of every bind; calling botId() before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var botId: String
    private var filesLayout: LinearLayout? = null
    /**
     * Pool of file rows detached from filesLayout at the start of bind. New file items take rows
     * from here before inflating, and rows that are not taken stay pooled for later binds.
     */
    private val pendingFileViews = LinkedList<View>()
    // Picasso keeps targets only weakly; held here so the loads of the bound message complete
    private val imageTargets = mutableListOf<ImageTarget>()
    /** The bot of the bound message (for the full-screen image's report). */
    fun botId(): String = botId

    fun setCallback(contentCallback: MessageCallback) {
        this.contentCallback = contentCallback
    }

    /**
     * Must run before any other method relies on the view fields, since they are only looked up
     * here; the fields are nullable, so a layout lacking a view just skips its updates.
     */
    override fun bind(data: BotMessage, botId: String) {
        this.botId = botId
        // Drops the previous message's targets so this holder no longer keeps their loads
        // referenced.
        imageTargets.clear()
        this.contentText = itemView.findViewById<TextView>(R.id.tv_content)
        this.loadingView = itemView.findViewById<View>(R.id.lav_loading)
        this.errorView = itemView.findViewById<View>(R.id.iv_error)
        this.splitLine = itemView.findViewById<View?>(R.id.iv_split_line)
        this.soundPlayIcon = itemView.findViewById<ImageView?>(R.id.iv_sound_play)
        this.soundAnimation = itemView.findViewById<LottieAnimationView?>(R.id.anim_sound_play)
        this.filesLayout = itemView.findViewById<LinearLayout?>(R.id.layout_files)
        ListenerHolder.setListener(null)
        contentText?.apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Returning true consumes the long press, so the TextView's default long-press handling
        // does not also run.
        contentText?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                showPopupMenu(v as TextView)
                return true
            }
        })
        // Only BotMessageViewModel data is rendered; any other BotMessage leaves the row showing
        // whatever the previous bind set.
        if (data is BotMessageViewModel) {
            if (data.loading) {
                loadingView?.visibility = View.VISIBLE
            } else {
                loadingView?.visibility = View.GONE
            }
            if (data.error) {
                errorView?.visibility = View.VISIBLE
            } else {
                errorView?.visibility = View.GONE
            }
            if (data.hasSound) {
                soundPlayIcon?.visibility = View.VISIBLE
                splitLine?.visibility = View.VISIBLE
                soundPlayIcon?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        startTts()
                    }
                })
                // Tapping the running animation resets this row's views first, then stops the
                // shared player.
                soundAnimation?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        stopTts()
                        TtsPlayer.get().stop(false)
                    }
                })
                // If the shared player is already playing when the row binds, the row shows the
                // animation and registers a listener so the next state change restores the play
                // icon.
                TtsPlayer.get().let {
                    if (it.isPlaying()) {
                        it.addListener(object : TtsPlayer.TtsPlaybackListener {
                            override fun onStateChanged(playing: Boolean) {
                                stopTts()
                            }
                        })
                        soundPlayIcon?.visibility = View.GONE
                        soundAnimation?.apply {
                            playAnimation()
                        }
                        soundAnimation?.visibility = View.VISIBLE
                    }
                }
            } else {
                hideMediaViews()
            }
            // A null retryListener clears any click handler left from the previous message.
            errorView?.setOnClickListener(data.retryListener)
            val contentType = data.message.contentType
            val content = data.message.content

            // 初始化文件区域，回收已有的文件视图以便复用
            filesLayout?.visibility = View.GONE
            // Children are copied into the pool before removeAllViews, because they can no longer
            // be read from the layout once removed.
            filesLayout?.apply {
                for (i in 0 until childCount) {
                    pendingFileViews.add(getChildAt(i))
                }
                removeAllViews()
            }
            when(contentType) {
                AIBotContentType.OBJECT_STRING -> {
                    // Expects a JSON array of MessageContent; a parse error is not caught here and
                    // propagates out of bind.
                    val contents = Gson().fromJson(
                        content, Array<MessageContent>::class.java
                    )
                    // 使用SpannableStringBuilder处理文本和图片
                    val spannableBuilder = SpannableStringBuilder()
                    // 处理每个条目
                    for (i in contents.indices) {
                        val item = contents[i]

                        // The separator is added before the item's type is checked, so a file
                        // shown in filesLayout still adds one: text "a", a file with an id, then
                        // text "b" produces "a\n\nb".
                        if (spannableBuilder.isNotEmpty()) {
                            // 条目之间用换行符分隔
                            spannableBuilder.append("\n")
                        }

                        // 处理图片
                        if (item.type.contains("image")) {
                            // 添加"[image]"替代文本
                            val placeholder = "[image]"
                            // start and end bracket the placeholder so the image can later be
                            // attached over exactly that range; if no URL is found, "[image]"
                            // stays as plain text.
                            val start = spannableBuilder.length
                            spannableBuilder.append(placeholder)
                            val end = spannableBuilder.length
                            appendImage(item, spannableBuilder, start, end)
                        } else if (item.type.contains("file")) {
                            val fileId = item.fileId
                            // Files without an id become an inline icon span, while files with an
                            // id get a row in filesLayout.
                            if (fileId.isNullOrEmpty()) {
                                val placeholder = "[file]"
                                val start = spannableBuilder.length
                                spannableBuilder.append(placeholder)
                                val end = spannableBuilder.length
                                appendFileSpan(item, spannableBuilder, start, end)
                            } else {
                                // 显示文件
                                filesLayout?.visibility = View.VISIBLE
                                // poll returns null when the pool is empty. A freshly inflated row
                                // has no parent, so its layout params are supplied in addView
                                // below.
                                var fileView = pendingFileViews.poll()
                                if (fileView == null) {
                                    // 创建新的文件视图
                                    fileView = LayoutInflater.from(itemView.context)
                                        .inflate(R.layout.item_bot_part_file, null, false)
                                }
                                filesLayout?.addView(fileView, LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    bottomMargin = DisplayUtil.dpToPx(6f)
                                })
                                val tv = fileView.findViewById<TextView>(R.id.tv_file_type)
                                val tvName = fileView.findViewById<TextView>(R.id.tv_file_name)
                                // When the entity is missing, the click listener is cleared so a
                                // reused row cannot keep opening the file it showed before.
                                val fileEntity = CozeFileUtil.getFileEntity(fileId)
                                if (fileEntity == null) {
                                    tv?.text = ""
                                    tvName?.text = "文件已被删除"
                                    fileView.setOnClickListener(null)
                                } else {
                                    tvName?.text = fileEntity.name
                                    tv?.text = fileEntity.type
                                    fileView.setOnClickListener(FileClickListener(fileEntity, this@BotMessageHolder, spannableBuilder))
                                }
                            }
                        } else {
                            // 处理文本
                            spannableBuilder.append(item.text)
                        }
                    }
                    // The text is assigned once, after every item has been appended.
                    contentText?.text = spannableBuilder
                }
                else -> {
                    // A new Markwon instance is built on each bind, with the image plugin, inline
                    // parser, MaybePlugin and this holder's Markdown plugin.
                    val m = Markwon.builder(itemView.context)
                        .usePlugin(ImagesPlugin.create(object : ImagesPlugin.ImagesConfigure {
                            override fun configureImages(plugin: ImagesPlugin) {
                                // Shown while a Markdown image is loading, 100dp tall.
                                plugin.placeholderProvider { drawable ->
                                    val d = itemView.context.resources.getDrawable(R.mipmap.img_loading)
                                    val size = DisplayUtil.dpToPx(100f)
                                    d.setBounds(0, 0, d.intrinsicWidth / d.intrinsicHeight * size, size)
                                    d
                                }
                                // Replaces an image whose load failed, using the same 100dp height
                                // as the placeholder.
                                plugin.errorHandler { url, t ->
                                    val d = itemView.context.resources.getDrawable(R.mipmap.img_error)
                                    val size = DisplayUtil.dpToPx(100f)
                                    d.setBounds(0, 0, d.intrinsicWidth / d.intrinsicHeight * size, size)
                                    d
                                }
                            }
                        }))
                        .usePlugin(MarkwonInlineParserPlugin.create())
                        .usePlugin(MaybePlugin())
                        .usePlugin(MarkdownPlugin(botId))
                        .build()
                    contentText?.let {
                        m.setMarkdown(it, data.message.content)
                    }
                }
            }

        }
    }

    /**
     * The icon-to-animation swap happens only when the split line is visible, which is the case
     * only for messages bound with sound. Playback is still started otherwise, for example from
     * the popup menu.
     */
    private fun startTts() {
        if (splitLine?.visibility == View.VISIBLE) {
            soundPlayIcon?.visibility = View.GONE
            soundAnimation?.apply {
                playAnimation()
            }
            soundAnimation?.visibility = View.VISIBLE
        }
        TtsPlayer.get().apply {
            // setListener replaces any previous listener, and any state change then restores this
            // row's play icon.
            setListener(object : TtsPlayer.TtsPlaybackListener {
                override fun onStateChanged(playing: Boolean) {
                    if (splitLine?.visibility == View.VISIBLE) {
                        stopTts()
                    }
                }
            })
            // Reads the displayed text, so the placeholders of structured content are spoken as
            // well, for example "[image]".
            play(BotTTSMessage.Builder()
                .text(contentText?.text.toString())
                .hasMore(false)
                .build())
            Toast.makeText(itemView.context, "正在生成语音朗读...", Toast.LENGTH_SHORT)
                .apply {
                    // Places the toast near the top of the screen, 300 pixels down.
                    setGravity(Gravity.TOP, 0, 300)
                    show()
                }
        }
    }

    /**
     * The animation is cancelled even when the views are not swapped back.
     */
    private fun stopTts() {
        if (splitLine?.visibility == View.VISIBLE) {
            soundAnimation?.visibility = View.GONE
            soundPlayIcon?.visibility = View.VISIBLE
        }
        soundAnimation?.cancelAnimation()
    }

    /**
     * Hiding the split line also turns off the visual toggling inside startTts and stopTts.
     */
    private fun hideMediaViews() {
        soundAnimation?.cancelAnimation()
        soundAnimation?.visibility = View.GONE
        soundPlayIcon?.visibility = View.GONE
        splitLine?.visibility = View.GONE
    }

    /**
     * With no selection, both offsets are -1 and are coerced to 0, which gives an empty range and
     * falls back to the full text. A selection from 5 to 12 copies those 7 characters.
     */
    private fun copyText(tv: TextView) {
        val selectedText = tv.text?.subSequence(
            tv.selectionStart.coerceAtLeast(0),
            tv.selectionEnd.coerceAtLeast(0)
        )?.toString().orEmpty().ifEmpty {
            tv.text.toString()
        }
        // The as? cast gives null when no clipboard service is returned, and then nothing is
        // copied and no toast is shown.
        val clipboard = tv.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.apply {
            setPrimaryClip(
                ClipData.newPlainText(
                    "copied_text",
                    selectedText
                )
            )
            Toast.makeText(tv.context, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A direct fileUrl is preferred, and the stored file entity's URI is the fallback.
     */
    private fun appendImage(item: MessageContent, spannableBuilder: SpannableStringBuilder, start: Int, end: Int) {
        val url = item.fileUrl ?: CozeFileUtil.getFileEntity(item.fileId)?.uri?.toString()
        if (url.isNullOrEmpty()) {
            return
        }
        // also() adds the target to imageTargets before into() starts the load, so the holder
        // references it for the whole request.
        Picasso.with(itemView.context)
            .load(url)
            .into(ImageTarget(this@BotMessageHolder, spannableBuilder, start, end, url).also { imageTargets.add(it) })
    }
    /**
     * Both an ImageSpan and a URLSpan cover the "[file]" range. The icon replaces the placeholder
     * text, and a tap opens fileUrl through the LinkMovementMethod set in bind.
     */
    private fun appendFileSpan(item: MessageContent, spannableBuilder: SpannableStringBuilder, start: Int, end: Int) {
        if (item.fileId.isNullOrEmpty()) {
            val context: Context = itemView.context
            val true_drawable = context.resources.getDrawable(R.mipmap.icon_file_placeholder)
            val size = DisplayUtil.dpToPx(56f)
            val imageSpan = ImageSpan(true_drawable.apply {
                setBounds(0, 0, intrinsicWidth / intrinsicHeight * size, size)
            }, DynamicDrawableSpan.ALIGN_BASELINE)
            spannableBuilder.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.setSpan(URLSpan(item.fileUrl), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentText?.text = spannableBuilder
        }
    }

    /**
     * Inner so each plugin belongs to a holder. It passes itself to MarkdownLinkResolver, which
     * can then call botId() on it.
     */
    inner class MarkdownPlugin(private val botId: String) : AbstractMarkwonPlugin() {
        fun botId(): String = botId

        override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
            builder.linkResolver(MarkdownLinkResolver(this))
        }

        override fun configureVisitor(builder: MarkwonVisitor.Builder) {
            // Replaces the Image node visitor for this Markwon instance with MarkdownImageVisitor.
            builder.on(Image::class.java, MarkdownImageVisitor)
        }
    }

    /**
     * A stateless singleton shared by all holders; all per-render state comes from the visitor and
     * node passed in.
     */
    private object MarkdownImageVisitor : MarkwonVisitor.NodeVisitor<Node> {
        override fun visit(visitor: MarkwonVisitor, node: Node) {
            visitImage(visitor, node as Image)
        }

        fun visitImage(visitor: MarkwonVisitor, image: Image) {
            val length = visitor.length()
            val props = visitor.renderProps()
            val destination = image.destination
            // 为图片span插入占位字符
            if (length == visitor.length()) {
                // U+FFFC, the object replacement character, is the single character that the image
                // spans cover.
                visitor.builder().append('\ufffc')
            }

            // If no span factory is registered for Image, no span is set and only the placeholder
            // character remains.
            val spansFactory = visitor.configuration().spansFactory()[Image::class.java]
            if (spansFactory != null) {
                ImageProps.DESTINATION[props] = destination
                ImageProps.REPLACEMENT_TEXT_IS_LINK[props] = (image.parent is Link)
                // A null size means no explicit dimensions are requested for the image.
                ImageProps.IMAGE_SIZE[props] = null
                visitor.setSpans(length, spansFactory.getSpans(visitor.configuration(), props))

                val linkSpansFactory = visitor.configuration().spansFactory()[Link::class.java]
                if (linkSpansFactory != null) {
                    // An image that is not already inside a Link gets a link span to its own URL,
                    // so tapping it goes through the configured link resolver. Images inside a
                    // Link are left to that link's span.
                    if (image.parent !is Link) {
                        val link: String? = image.destination
                        CoreProps.LINK_DESTINATION[props] = link
                        visitor.setSpans(length, linkSpansFactory.getSpans(visitor.configuration(), props))
                    }
                }
            }
        }
    }

    private fun showPopupMenu(tv: TextView) {
        val popupView = LayoutInflater.from(tv.context).inflate(R.layout.popup_menu_layout, null)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.isOutsideTouchable = true
        popupWindow.elevation = 8f

        // 计算弹窗位置
        val location = IntArray(2)
        // location holds the TextView's screen x and y, which are used directly by showAtLocation
        // below.
        tv.getLocationOnScreen(location)

        // 测量弹窗以获得其高度
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // 确保弹窗不会超出屏幕顶部
        val yOffset = if (location[1] < popupView.measuredHeight) {
            // 显示在TextView下方
            location[1] + tv.height
        } else {
            // 显示在TextView上方
            location[1] - popupView.measuredHeight
        }

        // 设置点击事件
        popupView.findViewById<LinearLayout>(R.id.menu_item_voice).setOnClickListener {
            // 朗读消息内容
            startTts()
            popupWindow.dismiss()
        }

        popupView.findViewById<LinearLayout>(R.id.menu_item_copy).setOnClickListener {
            // 复制选中文本，无选中时复制全部
            copyText(tv)
            popupWindow.dismiss()
        }

        // 显示弹窗
        popupWindow.showAtLocation(tv, Gravity.TOP or Gravity.START, location[0], yOffset)
    }



}
