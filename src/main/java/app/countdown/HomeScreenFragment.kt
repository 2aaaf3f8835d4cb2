/*
 * Runs the home screen: a countdown header, a cover bottom sheet managed by CoverSheetController,
 * a list of cards and a user menu that slides in from the right. onCreate builds the sheet
 * controller and subscribes to card adapter outputs. onViewCreated moves the menu off screen,
 * binds the views to the controller, then observeStates subscribes to the view model's state and
 * the shared view model. Most handlers unwrap a SingleEvent and either open a dialog or write a
 * value into the shared view model. Image picking goes out through PhotoPicker and the crop
 * activity by request code and comes back through onActivityResult.
 */
package app.countdown


import app.styles.R
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import analytics.SuppressionFlag
import app.launcher.state.UserSession
import app.styles.BR
import app.styles.SwipeTouchListener
import app.di2.ViewIds
import homescreen.cards.HomeScreenCardAdapter
import app.editprofile.dialog.EditProfileDialog
import homescreen.specialoffer.dialog.SpecialOfferDialogFragment
import app.homescreen.vendorsearch.ui.VendorSearchDialog
import app.core.android.presentation.homescreen.usermenu.ConfettiHelper
import app.core.android.presentation.homescreen.usermenu.adapter.MenuAdapter
import app.cover.sheet.CoverImageType
import app.cover.sheet.CoverSheetController
import app.cover.sheet.PhotoPicker
import app.ui.base.BaseFragment
import app.ui.base.SharedViewModel
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsTracker
import app.chat.status.ChatTracker
import n.a.e.c.searchvendor.SearchedVendorCategoryEntity
import app.events.api.AppEvents
import app.navigation.impl.Navigator

import androidx.core.view.ViewCompat
import androidx.appcompat.app.AlertDialog
import com.theartofdev.edmodo.cropper.CropImage
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import net.wellavik.launcher.presentation.homescreen.model.menu.MenuGroup
import net.wellavik.launcher.presentation.homescreen.model.trackingparams.toShowTracking
import net.wellavik.launcher.presentation.homescreen.widget.Countdown
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView
import net.wellavik.planner.ui.views.loading.CorporateLoadingView

import nl.dionsegijn.konfetti.KonfettiView

import org.koin.android.ext.android.inject

/**
 * adapter and mAnalyticsUtils are lateinit and are never assigned in this class, so both must be
 * set before onCreate. Otherwise onCreate (adapter) or the first analytics call throws
 * UninitializedPropertyAccessException.
 */
class HomeScreenFragment : BaseFragment<HomeViewModel, SharedViewModel>() {

    override val layoutResId: Int = R.layout.fragment_home_screen
    /**
     * This is a getter, so the map is rebuilt on every read and always pairs the binding ids with
     * the current viewModel and sharedViewModel.
     */
    override val bindingVariables
        get() = mapOf(
            BR.viewModel to viewModel,
            BR.sharedViewModel to sharedViewModel
        )

    var dialog: AlertDialog? = null
    /**
     * Created in onCreate, released and nulled in onDestroy; every use goes through ?. so calls
     * after destruction do nothing.
     */
    var bottomSheet: CoverSheetController? = null
        private set
    /**
     * Set only through Factory.create; a fragment built any other way passes null to
     * setChatListener.
     */
    private var chatManager: ChatTracker? = null
    lateinit var mAnalyticsUtils: AnalyticsTracker
    lateinit var adapter: HomeScreenCardAdapter

    /**
     * Koin's inject resolves lazily, on first access.
     */
    private val userManager: Navigator by inject()
    private val connectivityTracker: AppEvents by inject()

    /**
     * countEvent carries request codes that handle maps to permission requests, and intentEvent
     * carries an intent with its image type. Both use the fragment lifecycle as owner.
     */
    fun observeCommands() {
        sharedViewModel.countEvent.observe(this) { it?.handle(::handle) }
        sharedViewModel.intentEvent.observe(this) { it?.handle(::handleIntent) }
    }

    /**
     * with(viewModel) lets bare state mean viewModel.state. Called from onViewCreated, so
     * observers that fire at once with a current value find the views already bound by
     * setupViewsAndClicks.
     */
    fun observeStates() = with(viewModel) {
        state.urlToLoad.observe(this@HomeScreenFragment) {
            // TextUtils.isEmpty is true for null as well as for "", so it!! is reached only with a
            // non-empty value.
            if (!(TextUtils.isEmpty(it))) {
                sharedViewModel.primaryTextEvent.value = SingleEvent(it!!)
            }
        }
        state.viewState.observe(this@HomeScreenFragment) {
            it?.handle { viewState -> renderState(viewState) }
        }
        state.specialOfferEvent.observe(this@HomeScreenFragment) {
            it.handle {
                mAnalyticsUtils.runScript("ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+o-special_offers+native', 0, 1);")
                // activity!! throws if the fragment is detached when the event arrives.
                SpecialOfferDialogFragment.newInstance(viewModel, it).show(activity!!.supportFragmentManager.beginTransaction(), "special_offer")
            }
        }
        // disableDealsDialog runs on every emission, outside handle, whether or not the handle
        // block runs; loadDeals gets the indices as an IntArray and a no-op callback.
        sharedViewModel.selectedIndices.observe(this@HomeScreenFragment) {
            it?.handle {
                viewModel.loadDeals(it.toIntArray()) {}
            }
            viewModel.disableDealsDialog()
        }
        sharedViewModel.enabledEvent.observe(this@HomeScreenFragment) {
            it?.handle {
                viewModel.disableDealsDialog()
            }
        }

        // Pairs with saveState below: this shows the loader and slides the menu in; a save hides
        // the loader and slides the menu back out.
        state.showDealsPromptEvent.observe(this@HomeScreenFragment) {
            it?.handle {
                showLoader()
                openProfileMenu()
            }
        }

        // These two observers are bound to this fragment's view lifecycle, so they stop receiving
        // once the view is destroyed.
        state.menuItems.observe(viewLifecycleOwner, {
            // Each change to menuItems rebuilds the menu list, including a new MenuAdapter.
            setupItemsRecycler()
        })

        state.saveState.observe(viewLifecycleOwner, {
            it?.handle {
                hideLoader()
                hideUserMenu()
            }
        })

        state.showProfileEditorEvent.observe(this@HomeScreenFragment) {
            it?.handle {
                openProfileSettings()
            }
        }

        state.vendorSearchEvent.observe(this@HomeScreenFragment) {
            it?.handle {
                openVendorSearch(it)
            }
        }
        state.refreshEvent.observe(this@HomeScreenFragment) {
            it?.handle {
                sharedViewModel.loadingEvent.value = SingleEvent(true)
            }
        }
        state.deleteState.observe(this@HomeScreenFragment) {
            it?.handle {
                sharedViewModel.dismissEvent.value = SingleEvent(true)
            }
        }
        state.imagePickerEvent.observe(this@HomeScreenFragment) {
            it?.handle {
                PhotoPicker.showPickerDialog(this@HomeScreenFragment, it)
            }
        }
        // The pair is (text, duration), passed straight to Toast.makeText.
        state.seatingState.observe(this@HomeScreenFragment) {
            it?.handle {
                Toast.makeText(context, it.first, it.second).show()
            }
        }
        state.alertInfo.observe(this@HomeScreenFragment) {
            // Forwards only when both first and second are non-empty and Navigator reports this
            // fragment as the current screen; third is passed as it is, even if null.
            if (it != null && !(it.first.isNullOrEmpty())) {
                if (!(it.second.isNullOrEmpty())) {
                    if (userManager.getCurrentScreen() is HomeScreenFragment) {
                        sharedViewModel.tripleState.value = Triple(it.first, it.second, it.third)
                    }
                }
            }
        }
        sharedViewModel.pairEvent.observe(this@HomeScreenFragment) {
            it?.handle {
                // SuppressionFlag.allow() is called before the reminder is requested.
                SuppressionFlag.allow()
                viewModel.showMessageReminder(it.first, it.second)
            }
        }
        state.availabilityState.observe(this@HomeScreenFragment) {
            it?.handle {
                showLoader()
            }
        }
        state.loggedOutEvent.observe(this@HomeScreenFragment) {
            it?.handle {
                bottomSheet?.collapseToHeader(true)
                resetToolbarColors()
            }
        }

        // The flag is reset to false before collapsing, so one true triggers one collapse; the
        // false emission this causes fails the check and is ignored.
        sharedViewModel.flag.observe(this@HomeScreenFragment) {
            if (it == true) {
                sharedViewModel.flag.value = false
                bottomSheet?.collapseToHeader(false)
            }
        }

        state.galleryState.observe(this@HomeScreenFragment) {
            it?.handle {
                bottomSheet?.scrollToBottom()
            }
        }
        state.menuState.observe(this@HomeScreenFragment) {
            it?.handle {
                bottomSheet?.expand()
            }
        }
        state.toastMessage.observe(this@HomeScreenFragment) {
            sharedViewModel.label.value = it
        }
        state.avatarPreviewEvent.observe(this@HomeScreenFragment) { event ->
            event?.handle {
                // Forwards only when stateFlag is exactly false, so a null stateFlag skips it; a
                // null counter becomes 0, for example event x with counter 3 gives Pair(x, 3).
                if (sharedViewModel.stateFlag.value == false) {
                    sharedViewModel.pairIntEvent.value = SingleEvent(Pair(it, sharedViewModel.counter.value ?: 0))
                }
            }
        }
        sharedViewModel.confirmed.observe(this@HomeScreenFragment) {
            // Null or false both give false.
            state.sessionActive = it == true
        }
        state.linkEvent.observe(this@HomeScreenFragment) { event ->
            event?.handle {
                // The pair is (source uri, request code). The crop is a square 1:1 with flip and
                // rotation turned off, and the code comes back in onActivityResult. Nothing
                // happens while the fragment has no context.
                if (context != null) {
                    val builder = CropImage.activity(it.first)
                    builder.setActivityTitle(null)
                    builder.setCropMenuCropButtonTitle(getString(R.string.alert_message_ok))
                    builder.setActivityMenuIconColor(ContextCompat.getColor(context!!, R.color.color_menu))
                    builder.setFixAspectRatio(true)
                    builder.setAllowFlipping(false)
                    builder.setAllowRotation(false)
                    builder.setAspectRatio(1, 1)
                    startActivityForResult(builder.getIntent(context!!), it.second)
                }
            }
        }
        state.reviewEnabled.observe(this@HomeScreenFragment, {
            it?.handle {
                val view = requireView().findViewById<KonfettiView>(ViewIds.viewKonfetti)
                // The login flag and user id decide what ConfettiHelper shows on the KonfettiView.
                val userFlag = UserSession.getInstance().user.isLogged == true
                ConfettiHelper.showConfetti(view, userFlag, UserSession.getInstance().user.userId)
            }
        })
        state.selectedTab.observe(this@HomeScreenFragment, {
            sharedViewModel.intEvent.value = SingleEvent(it)
        })
        state.tabCount.observe(this@HomeScreenFragment, {
            sharedViewModel.statusCode.value = it
        })
        sharedViewModel.searchLiveData.observe(this@HomeScreenFragment) {
            viewModel.copyText(it)
        }
        // Replaces all card items and redraws the whole list; createItemDecoration reads the same
        // sections to decide the first card's offsets.
        viewModel.getSections().observe(this@HomeScreenFragment) {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.state.offerRequest.observe(this@HomeScreenFragment) {
            it?.handle {
                sharedViewModel.loading.value = true
            }
        }

        viewModel.state.dismissedFlag.observe(this@HomeScreenFragment) {
            sharedViewModel.enabledState.value = it
        }

        // Uses consume rather than handle; each delivered value refreshes the sheet state.
        connectivityTracker.observeTermsAccepted().observe(this@HomeScreenFragment) {
            it?.consume {
                updateBottomSheetState()
            }
        }

        // Runs last, so command observers are added together with the state observers.
        observeCommands()
    }

    /**
     * Called from onCreate with the fragment as owner. The openVendorSearch output ignores its
     * value and only switches the tab.
     */
    fun observeCategories(cardAdapter: HomeScreenCardAdapter, owner: LifecycleOwner) {
        cardAdapter.output.openVendorSearchDialog.observe(owner) {
            handleCategory(it)
        }
        cardAdapter.output.openVendorSearch.observe(owner) {
            viewModel.setSelectedTab()
        }
        cardAdapter.output.openVendorTeamItem.observe(owner) {
            viewModel.onVendorItemSelected(it)
        }
    }

    /**
     * Slides the menu right by the full screen width in 300 ms. This is the same offset
     * positionUserMenu starts from, for example 1080 px on a 1080 px wide screen.
     */
    private fun hideUserMenu() {
        val width = context!!.resources.displayMetrics.widthPixels
        requireView().findViewById<View>(ViewIds.clUserMenu).animate().translationX(width.toFloat()).setDuration(300).start()

        val avatar = requireView().findViewById<RoundedImageView>(ViewIds.ivAvatar)
        avatar.setBorderColor(Color.WHITE)
    }

    /**
     * The first adapter position gets empty offsets when the first section equals that exact
     * string. Every other position, including NO_POSITION (-1) for a detached child, gets the
     * default divider offset.
     */
    private fun createItemDecoration(): DividerItemDecoration {
        return object : DividerItemDecoration(context, RecyclerView.VERTICAL) {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)

                // Remove the top divider of the first card if it is the tools stats card
                if (position == 0 && !viewModel.getSections().value.isNullOrEmpty() && viewModel.getSections().value?.get(position) == "quaneLix") {
                    outRect.setEmpty()
                } else {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }.apply {
            // Both !! throw if the context is gone or the drawable can't be loaded.
            setDrawable(ContextCompat.getDrawable(context!!, R.drawable.shape_hsc_divider)!!)
        }
    }

    /**
     * Order matters. The controller must exist before onViewCreated binds views to it, and adapter
     * must already be assigned for observeCategories and trackCard. currentIndex is set to the
     * screen height in pixels, for example 1920 on a 1920 px tall screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setChatListener(chatManager)
        bottomSheet = CoverSheetController(sharedViewModel, viewModel)
        observeCategories(adapter, this)
        // A card below the first three loads once its top is within the screen's height (plus 30%).
        sharedViewModel.currentIndex = resources.displayMetrics.heightPixels
        adapter.trackCard(3)
    }

    override fun onShown(hidden: Boolean) {
        // The toggle is sent only when Navigator reports this fragment as current; the sheet state
        // is refreshed either way.
        if (userManager.getCurrentScreen() == this)
            sharedViewModel.toggleEvent.value = SingleEvent(true)
        updateBottomSheetState()
    }

    override fun onHidden() {
        super.onHidden()
        // Unlike onShown, the toggle here is sent without checking the current screen.
        sharedViewModel.toggleEvent.value = SingleEvent(true)
        updateBottomSheetState()
    }

    override fun onResume() {
        super.onResume()
        // switchFlag acts as a one-shot: it is cleared before the refresh, so each true causes one
        // refresh.
        if (sharedViewModel.switchFlag.value == true) {
            sharedViewModel.switchFlag.value = false
            updateBottomSheetState()
        }
    }

    override fun onDestroy() {
        // Released and nulled before super.onDestroy, so later ?. calls on bottomSheet do nothing.
        bottomSheet?.release()
        bottomSheet = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // positionUserMenu runs first so the menu starts off screen. Observers are registered
        // after the views are bound and before the card list gets its adapter.
        positionUserMenu()
        resetToolbarColors()
        setupViewsAndClicks()
        observeStates()
        requireView().findViewById<RecyclerView>(ViewIds.rv_cards)?.let { setupRecycler(it, adapter) }
        requireView().findViewById<ConnectionErrorView>(ViewIds.error).attachRetryListener(viewModel, this)
    }

    private fun handleIntent(results: Pair<Intent, CoverImageType>) {
        viewModel.openImagePicker(results.first, results.second)
    }

    /**
     * Odd codes ask for camera and even codes for gallery, for the cover (701/702), user avatar
     * (703/704) and partner avatar (705/706); any other code is ignored.
     */
    private fun handle(requestCode: Int) {
        when (requestCode) {
            701 -> PhotoPicker.requestCameraPermissions(this, CoverImageType.COVER)
            702 -> PhotoPicker.requestGalleryPermissions(this, CoverImageType.COVER)
            703 -> PhotoPicker.requestCameraPermissions(this, CoverImageType.USER_AVATAR)
            704 -> PhotoPicker.requestGalleryPermissions(this, CoverImageType.USER_AVATAR)
            705 -> PhotoPicker.requestCameraPermissions(this, CoverImageType.PARTNER_AVATAR)
            706 -> PhotoPicker.requestGalleryPermissions(this, CoverImageType.PARTNER_AVATAR)
        }
    }

    /**
     * Makes the toolbar and its title texts transparent and tints the message icon white; each !!
     * throws if a view id is missing from the layout.
     */
    private fun resetToolbarColors() {
        requireView().findViewById<Toolbar>(ViewIds.toolbar)!!.setBackgroundColor(Color.TRANSPARENT)
        requireView().findViewById<TextView>(ViewIds.toolbar_title)!!.setTextColor(Color.TRANSPARENT)
        requireView().findViewById<TextView>(ViewIds.toolbar_subtitle)!!.setTextColor(Color.TRANSPARENT)
        requireView().findViewById<ImageView>(ViewIds.message)!!.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
    }

    private fun setupViewsAndClicks() {
        // Passes the context and eleven views to the controller; if bottomSheet is null the
        // binding is skipped but the listeners below are still set.
        bottomSheet?.bind(
            context!!,
            requireView().findViewById<FrameLayout>(ViewIds.bottomsheet_home_cards),
            requireView().findViewById<FrameLayout>(ViewIds.root),
            requireView().findViewById<Countdown>(ViewIds.countdown),
            requireView().findViewById<ImageView>(ViewIds.background_image),
            requireView().findViewById<Toolbar>(ViewIds.toolbar),
            requireView().findViewById<TextView>(ViewIds.toolbar_title),
            requireView().findViewById<TextView>(ViewIds.toolbar_subtitle),
            requireView().findViewById<ImageView>(ViewIds.message),
            requireView().findViewById<ImageView>(ViewIds.arrow),
            requireView().findViewById<NestedScrollView>(ViewIds.bottomsheet_nestedscroll),
            requireView().findViewById<RecyclerView>(ViewIds.rv_cards)
        )

        // Logged in with a hidden sheet opens the profile editor. Logged in otherwise calls
        // hideSheet, which does nothing if the controller is null. Logged out asks the view model
        // for the login prompt.
        requireView().findViewById<Countdown>(ViewIds.countdown)!!.setOnClickListener {
            val flag = UserSession.getInstance().user.isLogged
            if (flag) {
                if (bottomSheet != null && bottomSheet!!.isSheetHidden()) {
                    openProfileSettings()
                } else {
                    bottomSheet?.hideSheet()
                }
            } else {
                viewModel.showLoginRequired()
            }
        }

        requireView().findViewById<ConstraintLayout>(ViewIds.header_container)!!.setOnClickListener {
            val flag = UserSession.getInstance().user.isLogged
            if (flag) {
                bottomSheet?.hideSheet()
            } else {
                viewModel.showLoginRequired()
            }
        }

        requireView().findViewById<ImageView>(ViewIds.semicircle)!!.setOnClickListener { bottomSheet?.hideSheet() }

        requireView().findViewById<ImageView>(ViewIds.semicircle_arrow)!!.setOnClickListener { bottomSheet?.hideSheet() }

        //Swipe detector on bottomsheet arrow
        requireView().findViewById<ImageView>(ViewIds.showBottomSheet).setOnTouchListener(object : SwipeTouchListener(context!!) {
            // Both a tap and a swipe on the arrow reset the sheet to its header.
            override fun onTap() {
                bottomSheet?.resetToHeader()
            }

            override fun onSwipe() {
                bottomSheet?.resetToHeader()
            }
        })

        //Swipe detector on bottomsheet border
        requireView().findViewById<View>(ViewIds.swipeUpDetector).setOnTouchListener(object : SwipeTouchListener(context!!) {
            // Only onSwipe is overridden here; taps on this strip don't reset the sheet.
            override fun onSwipe() {
                bottomSheet?.resetToHeader()
            }
        })
    }

    /**
     * The decoration is added only when none is present, so calling this again doesn't stack
     * dividers; nested scrolling is turned off for the list.
     */
    private fun setupRecycler(view: RecyclerView, cardAdapter: HomeScreenCardAdapter) {
        view.layoutManager = LinearLayoutManager(activity)

        if (view.itemDecorationCount == 0) {
            view.addItemDecoration(createItemDecoration())
        }

        view.adapter = cardAdapter
        ViewCompat.setNestedScrollingEnabled(view, false)
    }

    /**
     * Logged in, it copies the category's id, title, icon and URL into state before firing
     * vendorSearchEvent. The observer in observeStates then opens the dialog with those fields
     * already in place.
     */
    fun handleCategory(categoryEntity: SearchedVendorCategoryEntity) {
        val flag = UserSession.getInstance().user.isLogged
        with(viewModel) {
            if (flag) {
                state.vendorSearchCategoryId.value = categoryEntity.categoryId
                state.categoryDescription.value = categoryEntity.title
                state.categoryIcon.value = categoryEntity.categoryIcon
                state.categoryUrl.value = categoryEntity.categoryURLTools
                state.vendorSearchEvent.value = SingleEvent(VendorSearchDialog.OpenOrigin.FROM_HOME)
            } else {
                showLoginRequired()
            }
        }
    }

    private fun openVendorSearch(origin: VendorSearchDialog.OpenOrigin) {
        with(viewModel) {
            // dialogVisible blocks a second dialog; it is set to true here, before show, and this
            // class never clears it.
            if (!state.dialogVisible) {
                state.dialogVisible = true
                VendorSearchDialog.create(viewModel, this@HomeScreenFragment, origin).show(activity!!.supportFragmentManager.beginTransaction(), "vendor_search_fragment")
            }
        }
    }

    fun updateBottomSheetState() {
        // true only when a controller exists and reports a hidden sheet; a null controller gives
        // false.
        viewModel.refresh(bottomSheet?.isSheetHidden() == true)
    }

    private fun openProfileSettings() {
        with(viewModel) {
            // searchActive blocks a second editor and is set before the dialog is shown; the two
            // analytics events are sent only when it opens.
            if (!(state.searchActive)) {
                mAnalyticsUtils.runScript("ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+dt-profile_settings+native', 0, 1);")
                mAnalyticsUtils.runScript("ga_trackEventAll('HomeTools', 'a-show', 'd-mobile_app+s-home_tools+o-profile_settings+native', 0, 1);")
                state.searchActive = true
                EditProfileDialog.create(viewModel).show(activity!!.supportFragmentManager.beginTransaction(), "edit_profile_fragment")
            }
        }
    }

    private fun openProfileMenu() {
        mAnalyticsUtils.runScript("ga_trackEventAll('HomeTools', 'a-click', 'd-mobile_app+s-home_tools+dt-profile_menu+native', 0, 1);")
        mAnalyticsUtils.runScript("ga_trackEventAll('HomeTools', 'a-show', 'd-mobile_app+s-home_tools+o-profile_menu+native', 0, 1);")
        // Animates translationX back to 0, so the menu sits at its layout position; hideUserMenu
        // reverses this.
        requireView().findViewById<View>(ViewIds.clUserMenu).animate().translationX(0f).setDuration(300).start()
    }

    /**
     * Returns null when the view is gone. Each call builds a new MenuAdapter over the menuItems
     * LiveData, which also supplies the divider margins; the decoration is added only once.
     */
    private fun setupItemsRecycler(): RecyclerView? {
        return view?.findViewById<RecyclerView>(ViewIds.rvItems)?.apply {
            layoutManager = LinearLayoutManager(context)
            val adapter = MenuAdapter(viewModel.state.menuItems, viewModel)
            this.adapter = adapter

            if (itemDecorationCount == 0) {
                val decorationBuilder = HorizontalDividerItemDecoration.Builder(context)
                decorationBuilder.marginProvider(adapter)
                addItemDecoration(decorationBuilder.build())
            }

            setupMenuClickListeners(adapter)
        }
    }

    private fun setupMenuClickListeners(menuAdapter: MenuAdapter) {
        menuAdapter.setOnGroupClickListener(object : OnGroupClickListener {
            override fun onGroupClick(position: Int): Boolean {
                // getGroupPosition turns the flat list position into the group index; the cast
                // throws if a group isn't a MenuGroup.
                val parent = menuAdapter.groups[menuAdapter.getGroupPosition(position)] as MenuGroup
                val submenu = parent.submenu

                // Only a group with no submenu acts as a link: it is tracked, the menu slides out
                // and its URL, if any, goes to postUrl. Groups with a submenu are left to the
                // adapter's expand and collapse.
                if ((submenu == null || submenu.isEmpty())) {
                    parent.trackingParams?.let { mAnalyticsUtils.trackShow(it.toShowTracking) }

                    hideUserMenu()

                    parent.url?.let { viewModel.postUrl(it) }
                }
                return true
            }
        })

        menuAdapter.setOnGroupExpandCollapseListener(object : GroupExpandCollapseListener {
            override fun onGroupCollapsed(group: ExpandableGroup<*>?) {
                (group as MenuGroup).apply { expanded = false }
                view?.findViewById<RecyclerView>(ViewIds.rvItems)?.adapter?.notifyDataSetChanged()
            }

            override fun onGroupExpanded(group: ExpandableGroup<*>?) {
                (group as MenuGroup).apply {
                    // Only expanding is tracked; collapsing is not.
                    trackingParams?.let { mAnalyticsUtils.trackShow(it.toShowTracking) }
                    expanded = true
                }
                view?.findViewById<RecyclerView>(ViewIds.rvItems)?.adapter?.notifyDataSetChanged()
            }
        })
    }

    companion object Factory {
        /**
         * The only path in this class that sets chatManager, which onCreate then passes to the
         * view model.
         */
        fun create(chatManager: ChatTracker) = HomeScreenFragment().apply { this.chatManager = chatManager }
    }

    private fun showLoader() {
        // true shows the shared loader and false hides it; both go through toggleTrigger.
        sharedViewModel.toggleTrigger.value = SingleEvent(true)
    }

    private fun hideLoader() {
        sharedViewModel.toggleTrigger.value = SingleEvent(false)
    }

    fun M() {
        // Shows the loader.
        showLoader()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the three crop request codes are handled; any other result is ignored here.
        if (requestCode == 13001 ||
            requestCode == 13002 ||
            requestCode == 13003) {

            val result = CropImage.getActivityResult(data)
            // RESULT_OK passes the cropped uri, which is null if the result couldn't be read. Any
            // other non-cancel code passes null. A cancel posts false to mediaFilesEvent.
            if (resultCode == Activity.RESULT_OK) {
                PhotoPicker.onImageResult(viewModel, result?.uri, requestCode)
            } else if (resultCode != Activity.RESULT_CANCELED) {
                PhotoPicker.onImageResult(viewModel, null, requestCode)
            } else {
                viewModel.state.mediaFilesEvent.postValue(false)
            }
        }
    }

    private fun renderState(viewState: ViewState) {
        // Alert shows the error view and hides both content and loader, with a null dismissable
        // treated as false. The formatted message gets the negated flag.
        if (viewState is ViewState.Alert) {
            val dismissable = viewState.dismissable ?: false
            val message = AnalyticsEvent().format(!dismissable, "HomeScreenFragment", viewState.text)
            requireView().findViewById<ConnectionErrorView>(ViewIds.error).showError(dismissable, message)

            requireView().findViewById<CoordinatorLayout>(ViewIds.content)!!.visibility = View.GONE
            requireView().findViewById<CorporateLoadingView>(ViewIds.loading).visibility = View.GONE
        } else if (viewState is ViewState.Idle) {
            requireView().findViewById<CoordinatorLayout>(ViewIds.content)!!.visibility = View.VISIBLE
            requireView().findViewById<ConnectionErrorView>(ViewIds.error).hide()
            requireView().findViewById<CorporateLoadingView>(ViewIds.loading).visibility = View.GONE
        } else if (viewState is ViewState.Loading || viewState == ViewState.Empty) {
            requireView().findViewById<CorporateLoadingView>(ViewIds.loading).visibility = View.VISIBLE
            requireView().findViewById<ConnectionErrorView>(ViewIds.error).hide()
            requireView().findViewById<CoordinatorLayout>(ViewIds.content)!!.visibility = View.GONE

            sharedViewModel.closeEvent.postValue(SingleEvent(true))
        }
    }

    private fun positionUserMenu() {
        // Setting x sets translationX to width minus the view's left, so with a left of 0 the menu
        // starts exactly one screen width to the right.
        requireView().findViewById<View>(ViewIds.clUserMenu).x = context!!.resources.displayMetrics.widthPixels.toFloat()
    }
}
