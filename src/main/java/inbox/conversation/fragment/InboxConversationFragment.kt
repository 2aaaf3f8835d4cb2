/*
 * Shows one conversation as a full-screen dialog, with its messages, vendor summary, booking state
 * header, message input and pending attachments. The presenter is keyed by the conversation id and
 * publishes a viewState LiveData: Content values that are UploadEvents go to handleEventFor, and
 * Error values go to handleError, and both update the views through binding. Messages are turned
 * into ListItems, grouped under day HeaderItems and appended to the conversation adapter. Files
 * from the picker, camera or crop flow go to uploadAttachment with the input disabled, and a later
 * event or error enables it again. The attachment list and its click handlers share the
 * presenter's attachmentUploadMap, indexed by position.
 */
package inbox.conversation.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import crop.cache.toCacheFile
import crop.ui.CropController
import n.a.h.v.util.gone
import app.ui.util.setVisibleOrGone
import app.events.api.AppEvents
import app.inbox.R
import app.inbox.binding.InboxConversationBinding
import app.tracking.AnalyticsEvent
import app.ui.util.addSpaceBetweenItems
import app.ui.util.buildAlertDialog
import app.ui.util.customSnackbar
import app.ui.util.hideKeyboardOnScroll
import app.dialog.model.AlertDialogButton
import inbox.conversation.adapter.AttachmentsAdapter
import inbox.conversation.adapter.ConversationAdapter
import app.inbox.attachments.AttachmentItem
import app.inbox.attachments.DetailItem
import app.inbox.attachments.FileItem
import app.inbox.attachments.HeaderItem
import app.inbox.attachments.ListItem
import app.inbox.attachments.MessageItem
import app.inbox.attachments.UploadEvent
import app.inbox.attachments.UploadResult
import app.inbox.changevendor.ChangeVendorSheet
import inbox.conversation.presenter.ConversationContract
import inbox.conversation.presenter.ConversationPresenter
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.features.inbox.presentation.fragments.inboxconversation.model.ConversationResponse
import net.wellavik.planner.features.inbox.presentation.views.InboxConversationStateView
import net.wellavik.planner.features.inbox.presentation.views.MessageInputView
import net.wellavik.planner.features.inbox.presentation.views.MessagePresetsView
import net.wellavik.planner.features.inbox.presentation.views.VendorNotActiveView
import net.wellavik.planner.ui.views.reviewsummary.ReviewSummaryView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

class InboxConversationFragment : DialogFragment() {

    /**
     * Lazy, so conversationId is read on first access in onViewCreated, from the arguments
     * newInstance sets.
     */
    private val stateViewModel: ConversationContract by viewModel<ConversationPresenter> { parametersOf(conversationId) }
    /**
     * The same instance becomes the conversation RecyclerView's adapter in setupConversation, so
     * the casts of binding.conversation.adapter elsewhere reach this object.
     */
    private val conversationAdapter: ConversationAdapter by inject()
    /**
     * Its item positions follow the iteration order of attachmentUploadMap.values, because
     * showAttachments feeds it exactly that collection.
     */
    private val attachmentAdapter: AttachmentsAdapter by inject()
    private val pickerViewModel: AppEvents by inject()
    /**
     * Drives the camera and storage permission requests and the crop flow; setUploadCallbacks
     * registers its crop result and cancel callbacks.
     */
    private val uploadHelper: CropController by inject { parametersOf(1440 to 1080, null) }

    /** Read from the arguments newInstance sets, so a dialog the system recreates keeps it. */
    private val conversationId: String? get() = arguments?.getString(CONVERSATION_ID_KEY)

    /**
     * Set in onCreateView and cleared in onDestroyView. LiveData, dialog and upload callbacks can
     * fire while it is null, so every use goes through binding?.
     */
    private var binding: InboxConversationBinding? = null

    var onDone: (() -> Unit)? = null

    var onCancel: (() -> Unit)? = null


    companion object {
        /**
         * onActivityResult matches this code to tell a file picker result apart from results it
         * passes to super.
         */
        private const val REQUEST_CODE_FILE_PICKER = 0
        private const val CONVERSATION_ID_KEY = "conversationId"

        /**
         * Use this rather than the constructor, because conversationId is read only from the
         * arguments, and without them the presenter would be created with a null id.
         */
        fun newInstance(conversationId: String) = InboxConversationFragment().also {
            it.arguments = Bundle().apply { putString(CONVERSATION_ID_KEY, conversationId) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because a DialogFragment applies its style when it builds the dialog,
        // which happens later.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Registered here with the fragment as lifecycle owner, so they are added once per
        // fragment rather than once per view creation.
        observeViewModel()
        setUploadCallbacks()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = InboxConversationBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root


    /**
     * Views and adapters are set up before the state is observed and loadConversation runs, so the
     * first ConversationLoaded event finds adapters and listeners in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also {
            setupViews(it)
        }
        stateViewModel.also { viewModel ->
            observeState(viewModel)
            viewModel.loadConversation()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so callbacks arriving after the view is gone see null and skip
        // their view work.
        binding = null
        super.onDestroyView()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // resultCode is not checked. A cancelled picker normally returns no data, so nothing is
        // uploaded.
        if (requestCode == REQUEST_CODE_FILE_PICKER) {
            // A result that arrives while the fragment is detached is dropped.
            val context = context ?: return
            data?.also { intent ->
                intent.clipData?.run {
                    // With multiple selection the files come in clipData: selecting 3 files gives
                    // itemCount 3, so indexes 0, 1 and 2 are visited, and each one is copied to a
                    // cache file and uploaded on its own.
                    generateSequence(0) { it.inc() }
                        .take(itemCount)
                        .forEach {
                            val content = getItemAt(it)
                            val uri = content.uri
                            val file = uri.toCacheFile(context)
                            // Items that toCacheFile cannot copy are skipped, and only the
                            // readable ones disable the input and upload.
                            if (file != null) {
                                binding?.input?.disableInput()
                                stateViewModel.uploadAttachment(file)
                            }
                        }
                } ?: run {
                    // A single pick arrives in intent.data instead of clipData.
                    intent.data?.also { uri ->
                        uri.toCacheFile(context)?.also { file ->
                            binding?.input?.disableInput()
                            stateViewModel.uploadAttachment(file)
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Callback is never used.
    fun setOnResultListener(listener: (String) -> Unit) {
    }

    private fun setupViews(binding: InboxConversationBinding) {

        // Resizes the window for the keyboard so the input stays visible above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = verticalOffset.absoluteValue - appBarLayout.totalScrollRange
        })

        binding.stateHeader.also { view ->
            view.bindStateHeader()
        }

        binding.input.also { view ->
            view.setupInput()
        }

        binding.presets.also { view ->
            view.setupPresets()
        }

        binding.attachments.also { view ->
            view.setupAttachments()
        }

        binding.conversation.also { view ->
            view.setupConversation()
        }

        // Gives the error view the presenter, so its retry action can go back to the presenter.
        binding.error.attachRetryListener(stateViewModel, this)
    }

    private fun RecyclerView.setupConversation() {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = conversationAdapter
        // Scrolling the message list hides the keyboard opened by the input's EditText.
        hideKeyboardOnScroll(binding?.input?.editText)
    }

    private fun RecyclerView.setupAttachments() {
        // setHasStableIds is called inside apply, before the adapter is assigned, because
        // RecyclerView does not allow changing it once the adapter has observers.
        adapter = attachmentAdapter.apply {
            setHasStableIds(true)
            // A tap retries the upload of the file at that position; the position is mapped
            // through the map's value order, which matches the list given to setItems.
            onItemClickListener = { position: Int ->
                binding?.input?.disableInput()
                val item = stateViewModel.attachmentUploadMap.values.elementAt(position)
                stateViewModel.uploadAttachment(item.file)
            }
            // Cancel uses the key at the same position, which relies on keys and values sharing
            // the map's iteration order.
            onCancelListener = { position: Int ->
                val item = stateViewModel.attachmentUploadMap.keys.elementAt(position)
                stateViewModel.deleteAttachment(item)
            }
        }
        addSpaceBetweenItems(context.resources.getDimensionPixelOffset(R.dimen.spacing_large))
    }

    private fun MessageInputView.setupInput() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit hides the presets row, and nothing in this class makes it visible
                // again.
                binding?.presets?.gone()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        onAttachFileClick = this@InboxConversationFragment::showAttachmentSelectorDialog
        // The error dialog's resend calls sendMessage with false instead of true.
        onSendMessageClick = { value: String ->
            stateViewModel.sendMessage(true, value)
        }
    }

    private fun MessagePresetsView.setupPresets() {
        // Presets only fill the input with their text. The user still sends it with the send
        // button.
        onNotReadyYetClick = { value: String ->
            binding?.input?.setText(value)
        }
        onNotInterestedClick = { value: String ->
            binding?.input?.setText(value)
        }
    }

    /**
     * Called first from setupViews with no data, which leaves markAsBooked null, and again from
     * bindConversation with the loaded vendor state: BOOKED_THIS_VENDOR gives true, NOT_A_GOOD_FIT
     * gives false, and any other state gives null.
     */
    private fun InboxConversationStateView.bindStateHeader(
        data: ConversationResponse? = null
    ) {
        val state = data?.vendor?.state
        val booked = when (state) {
            ConversationResponse.VendorStateOption.BOOKED_THIS_VENDOR -> true
            ConversationResponse.VendorStateOption.NOT_A_GOOD_FIT -> false
            else -> null
        }
        markAsBooked = booked
        onMarkAsBookedClick = { stateViewModel.markAsBooked() }
        onNotAGoodFitClick = { stateViewModel.markNotAGoodFit() }
        onOptionClicked = {
            ChangeVendorSheet
                .newInstance(data?.vendor?.state) {
                    // The sheet's choice goes to the same presenter calls as the header buttons,
                    // and any other option is ignored.
                    when (it) {
                        ConversationResponse.VendorStateOption.BOOKED_THIS_VENDOR -> stateViewModel.markAsBooked()
                        ConversationResponse.VendorStateOption.NOT_A_GOOD_FIT -> stateViewModel.markNotAGoodFit()
                        else -> Unit
                    }
                }
                .show(childFragmentManager, ChangeVendorSheet::class.java.simpleName)
        }
    }

    private fun VendorNotActiveView.bindVendorNotActive(
        data: Boolean
    ) {
        title = getString(R.string.inbox_vendor_not_active, getString(R.string.app_name_launcher))
        // A locked conversation shows the not-active notice and hides the input container, and an
        // unlocked one does the reverse.
        this.setVisibleOrGone(data)
        binding?.containerInput?.let { it.setVisibleOrGone(!data) }
    }

    private fun ReviewSummaryView.bindVendorSummary(
        data: ConversationResponse.Vendor
    ) {
        title = data.name
        subtitle = data.location
        rating = data.reviewCount.toFloat()
        count = data.numOfReviews
        imageUrl = data.imageUrl
    }

    private fun InboxConversationBinding.bindConversation(
        data: ConversationResponse
    ) {
        stateHeader.bindStateHeader(data)
        vendor.bindVendorSummary(data.vendor)
        notActiveView.bindVendorNotActive(data.conversation.locked)
        // Flattens every message, in response order, into list items, then inserts day headers and
        // attaches the vendor image before appending to the adapter.
        ArrayList<ListItem>()
            .apply {
                data.conversation.messages
                    .forEach {
                        addAll(it.toListItems())
                    }
            }
            .groupByDay()
            .applyVendorImage(data.vendor.imageUrl)
            .run(conversationAdapter::addItems)
    }

    private fun InboxConversationBinding.bindMessage(
        data: ConversationResponse.Message
    ) {
        // A date header is added when the adapter has no last item, which makes the run result
        // null, or when that item falls on another day than the new message's first item.
        val items = data.toListItems()
            .toMutableList()
            .also { items ->
                if ((binding?.conversation?.adapter as? ConversationAdapter)
                        ?.getLastItem()
                        ?.run {
                            // toDays divides epoch milliseconds by 86,400,000: 90,000,000 and
                            // 172,799,999 both give day 1 and share a header, while 172,800,000
                            // gives day 2.
                            TimeUnit.MILLISECONDS.toDays(timestamp)
                                .equals(
                                    TimeUnit.MILLISECONDS.toDays(items.first().timestamp)
                                )
                        } != true
                ) {
                    items.addDateHeader()
                }
            }
        // For a vendor message, the content of the adapter's last message is handed to
        // applyVendorImage, which moves it onto the newest vendor attachment. Own messages are
        // appended unchanged.
        if (data.owner == "vendor") {
            (binding?.conversation?.adapter as? ConversationAdapter)
                ?.getLastMessage()
                ?.content
                .let { items.applyVendorImage(it) }
                .run(conversationAdapter::addItems)
        } else {
            conversationAdapter.addItems(items)
        }
    }

    /**
     * groupBy keeps keys in first-seen order and items in input order. Timestamps 90,000,000,
     * 100,000,000 and 200,000,000 give keys 1, 1 and 2, so the result is Header(86,400,000), a, b,
     * Header(172,800,000), c.
     */
    private fun List<ListItem>.groupByDay(): MutableList<ListItem> {
        val items: MutableList<ListItem> = ArrayList()
        groupBy {
            TimeUnit.MILLISECONDS.toDays(it.timestamp)
        }.mapKeys {
            // The header timestamp is the start of the day bucket, not a message time.
            HeaderItem(timestamp = TimeUnit.DAYS.toMillis(it.key))
        }.forEach { (date, uiModels) ->
            items.add(date)
            items.addAll(uiModels)
        }
        return items
    }

    /**
     * Unlike groupByDay, the header takes the first item's exact timestamp. The list must not be
     * empty, because first() throws otherwise.
     */
    private fun MutableList<ListItem>.addDateHeader() {
        HeaderItem(timestamp = first().timestamp).also {
            add(0, it)
        }
    }

    /**
     * The message date is in seconds and is converted to milliseconds, so a date of 90 becomes
     * 90,000. Each attachment becomes a FileItem placed before the text item, and owner "vendor"
     * is the only value that makes isFromMe false.
     */
    private fun ConversationResponse.Message.toListItems(): MutableList<ListItem> = mutableListOf<ListItem>().apply {
        attachments.forEach {
            add(
                FileItem(
                    timestamp = TimeUnit.SECONDS.toMillis(date.toLong()),
                    isFromMe = owner != "vendor",
                    isReadyToUpload = read,
                    isEditable = true,
                    fileName = it.title
                )
            )
        }
        // When there is a title, one DetailItem carries both title and body, and no MessageItem is
        // added. A body alone gives a MessageItem. Neither gives only the FileItems.
        if (!title.isNullOrEmpty()) {
            add(
                DetailItem(
                    timestamp = TimeUnit.SECONDS.toMillis(date.toLong()),
                    detail = title,
                    body = body
                )
            )
        } else if (!body.isNullOrEmpty()) {
            add(
                MessageItem(
                    timestamp = TimeUnit.SECONDS.toMillis(date.toLong()),
                    isFromMe = owner != "vendor",
                    isReadyToUpload = read,
                    isEditable = true,
                    message = body
                )
            )
        }
    }

    /**
     * First clears content on every attachment item already in the adapter. It then sets content
     * on the last attachment item in this list not sent by the user, so at most that one item
     * holds it. The list is changed in place and returned.
     */
    private fun List<ListItem>.applyVendorImage(content: String?): List<ListItem> = apply {
        (binding?.conversation?.adapter as? ConversationAdapter)
            ?.getAttachmentItems()
            ?.forEach {
                it.content = null
            }
        asSequence()
            .filterIsInstance<AttachmentItem>()
            .lastOrNull { !it.isFromMe }
            ?.run {
                this.content = content
            }
    }

    /**
     * The dialog's item indexes follow the order of the inbox_attachments_dialog_menu array: 0
     * requests camera permission, 1 requests storage permission and 2 opens the picker. Reordering
     * that resource changes which action runs. Without an activity no dialog is shown.
     */
    private fun showAttachmentSelectorDialog() {
        AlertDialog.Builder(activity ?: return)
            .setTitle(R.string.inbox_attachments_dialog_title)
            .setItems(R.array.inbox_attachments_dialog_menu) { _, which ->
                when (which) {
                    0 -> uploadHelper.requestCameraPermission(activity)
                    1 -> uploadHelper.requestStoragePermission(activity)
                    2 -> openFilePicker()
                }
            }
            .create()
            .show()
    }

    private fun showAttachmentsErrorDialog() {
        context?.run {
            // Not cancelable, so the user must answer. No enables the input again, and Yes resends
            // the current input text with false. If the text is null, nothing is sent.
            buildAlertDialog(
                messageRes = R.string.inbox_attachments_error_message,
                cancelable = false,
                negative = AlertDialogButton(
                    R.string.no,
                    DialogInterface.OnClickListener { _, _ ->
                        binding?.input?.enableInput()
                    }
                ),
                positive = AlertDialogButton(
                    R.string.yes,
                    DialogInterface.OnClickListener { _, _ ->
                        binding?.input?.text?.also {
                            stateViewModel.sendMessage(false, it)
                        }
                    }
                )
            )
        }?.show()
    }

    private fun openFilePicker() {
        Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(
                    "image/*",
                    "video/mp4",
                    "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                )
            )
            // Multiple selection means results can come back as clipData, which onActivityResult
            // handles.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }.also {
            startActivityForResult(it, REQUEST_CODE_FILE_PICKER)
        }
    }

    private fun setUploadCallbacks() {
        with(uploadHelper) {
            // The input change is posted with runOnUiThread, so it runs on the main thread
            // whichever thread delivers the file. uploadAttachment runs on the delivering thread,
            // and still runs when activity is null.
            setOnImageCropped { file: File ->
                activity?.runOnUiThread {
                    binding?.input?.disableInput()
                }
                stateViewModel.uploadAttachment(file)
            }
            setOnCancel {
                showSnackbar(R.string.toast_error_uploader)
            }
        }
    }

    private fun observeViewModel() {
        // Each event is handled through consume. Observers are set up here as: observeSessionId
        // requests storage permission, observeLoggedIn requests camera permission,
        // observeLoginIntent is forwarded to uploadHelper.onActivityResult, observeShareIntent
        // starts loading an image for crop, and observeSettingsIntent takes the crop result URI
        // and loads it for crop.
        with(pickerViewModel) {
            observeSessionId().observe(this@InboxConversationFragment, Observer { event ->
                event?.consume {
                    uploadHelper.requestStoragePermission(activity)
                }
            })
            observeLoggedIn().observe(this@InboxConversationFragment, Observer { event ->
                event?.consume {
                    uploadHelper.requestCameraPermission(activity)
                }
            })
            observeLoginIntent().observe(this@InboxConversationFragment, Observer { event ->
                event?.consume { intent ->
                    uploadHelper.onActivityResult(activity, intent)
                }
            })
            observeShareIntent().observe(this@InboxConversationFragment, Observer { event ->
                event?.consume {
                    uploadHelper.loadImageForCrop(activity)
                }
            })
            observeSettingsIntent().observe(this@InboxConversationFragment, Observer { event ->
                event?.consume { intent ->
                    val uri = uploadHelper.getCropResult(intent)
                    uploadHelper.loadImageForCrop(activity, uri)
                }
            })
        }
    }

    private fun observeState(
        viewModel: ConversationContract
    ) {
        viewModel.viewState.observe(this, Observer { viewState ->
            binding?.run {
                // Loading and Waiting both show the spinner, but only Loading hides the bottom
                // container, content and vendor views, so Waiting keeps the conversation on
                // screen.
                loading.setVisibleOrGone(viewState is ViewState.Loading || viewState is ViewState.Waiting)
                bottomContainer.setVisibleOrGone(viewState !is ViewState.Loading)
                content.setVisibleOrGone(viewState !is ViewState.Loading)
                vendor.setVisibleOrGone(viewState !is ViewState.Loading)
            }
            // Content values that are not UploadEvents, and all other states, only change the
            // visibility above.
            when (viewState) {
                is ViewState.Content<*> -> {
                    (viewState.value as? UploadEvent)?.also(::handleEventFor)
                }
                is ViewState.Error<*> -> {
                    handleError(viewState.error)
                }
                else -> Unit
            }
        })
    }

    /**
     * Each UploadResult type gets its own snackbar or recovery. Any other error fills the
     * full-screen error view.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is UploadResult.ParseFailure -> {
                showSnackbar(R.string.inbox_change_state_error)
            }
            is UploadResult.Cancelled -> {
                showSnackbar(R.string.inbox_conversation_deleted_error)
            }
            is UploadResult.Pending -> {
                showSnackbar(R.string.inbox_conversation_archived_error)
            }
            is UploadResult.Idle -> {
                showSnackbar(R.string.inbox_conversation_marked_as_unread_error)
            }
            is UploadResult.NetworkFailure -> {
                // No snackbar here; this only re-enables input and shows the attachment list from
                // the map, with the failed file's card.
                binding?.input?.enableInput()
                // Re-displays the attachment list so the failed upload's card can be tapped to
                // retry.
                showAttachments()
            }
            is UploadResult.Timeout -> {
                binding?.input?.enableInput()
                showSnackbar(R.string.inbox_message_error)
            }
            is UploadResult.Unknown -> {
                // Offers to resend the typed text through showAttachmentsErrorDialog instead of
                // showing a snackbar.
                showAttachmentsErrorDialog()
            }
            else -> {
                val noInternet = error is ErrorResponse.NoInternet
                // The first argument is false only for ErrorResponse.NoInternet, and the same flag
                // tells the error view which variant to show.
                val cache = AnalyticsEvent().format(!noInternet, "InboxConversationDialogFragment", null)
                binding?.error?.showError(noInternet, cache)
            }
        }
    }

    private fun handleEventFor(event: UploadEvent) {
        when (event) {
            is UploadEvent.MessageReceived -> {
                // The input is cleared and enabled, and the attachment list is refreshed, before
                // the message is appended.
                binding?.input?.clearText()
                binding?.input?.enableInput()
                showAttachments()
                binding?.run {
                    bindMessage(event.message)
                }
            }
            is UploadEvent.UploadStarted, is UploadEvent.UploadProgress -> {
                showAttachments()
                // Input is enabled on UploadStarted, or when progress equals exactly 100f; a
                // progress of 99.5 keeps it disabled.
                if ((event is UploadEvent.UploadProgress && event.progress == 100f) || event is UploadEvent.UploadStarted) {
                    binding?.input?.enableInput()
                }
            }
            is UploadEvent.MessageSent -> {
                // Appends the message without touching the input text or enabled state.
                binding?.run {
                    bindMessage(event.message)
                }
            }
            is UploadEvent.VendorStateChanged -> {
                // Only the header flag changes; states other than the two mapped ones leave it as
                // it was.
                when (event.state) {
                    ConversationResponse.VendorStateOption.BOOKED_THIS_VENDOR -> {
                        binding?.stateHeader?.markAsBooked = true
                    }
                    ConversationResponse.VendorStateOption.NOT_A_GOOD_FIT -> {
                        binding?.stateHeader?.markAsBooked = false
                    }
                    else -> Unit
                }
            }
            is UploadEvent.ConversationLoaded -> {
                binding?.run {
                    // The error view is hidden before binding, so a successful retry removes an
                    // earlier error screen.
                    error.hide()
                    bindConversation(event.conversation)
                }
            }
            else -> Unit
        }
    }

    private fun showAttachments() {
        binding?.attachments?.let {
            // The list is hidden when no uploads are tracked, and the adapter receives the map's
            // values in iteration order, which the click handlers index into.
            it.setVisibleOrGone(stateViewModel.attachmentUploadMap.isNotEmpty())
        }
        attachmentAdapter.setItems(stateViewModel.attachmentUploadMap.values)
    }

    private fun showSnackbar(
        @StringRes titleResId: Int
    ) {
        // Shows the message as white text on the error color. If customSnackbar returns null,
        // nothing is shown.
        customSnackbar(
            getString(titleResId),
            R.color.white,
            R.color.color_error,
            duration = -1
        )?.show()
    }
}
