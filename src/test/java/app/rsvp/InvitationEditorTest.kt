/*
 * Drives the online invitation editor end to end through MainActivity against the backend routes:
 * GuestBook signs in and opens the guest list, and the test taps through the message sheet into
 * the editor. The route objects are both the data the editor loads and the record of what it
 * saves, sends or uploads. So the profile and rsvp fields set before open decide what the form
 * shows, and each test reads the routes back afterwards. eventually polls for results that arrive
 * asynchronously, and Koin is stopped after each test so the next activity starts fresh.
 */
package app.rsvp

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.guestlist.messaging.RequestRsvpDialogFragment
import app.guestlist.sheet.MessageOptionsSheet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import guestlist.GuestBook
import guestlist.shown
import guestlist.tapText
import app.rsvp.editonlineinvitations.RsvpEditOnlineInvitationsDialogFragment
import app.rsvp.websitecreation.WebsiteCreationDialog
import app.ui.binding2.ActivityFormBinding
import app.ui.binding2.ContactSelectionBottomSheetBinding
import app.ui.binding2.WeddingInfoBinding
import backend.Backend
import br.com.casamentos.launcher.R
import backend.routes.HomeRoutes
import backend.routes.RsvpRoutes
import com.google.gson.JsonObject
import com.theartofdev.edmodo.cropper.CropImageActivity
import inbox.tap
import net.wellavik.launcher.eventually
import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions
import java.io.File
import net.wellavik.planner.multi.guestlist.presentation.invitationpreview.InvitationPreviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The online invitation editor as the guest list opens it (in MainActivity): the form, the cover, the template, the preview and the sending. */
@RunWith(RobolectricTestRunner::class)
class InvitationEditorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The signed-in user, whose guest list the link opens. */
    private val visitor by lazy { GuestBook.signIn(); GuestBook.visitor }

    /** The editor as the guest list opens it (its message button, then online invitations), once the invitation is loaded. */
    private fun open(website: Boolean = true): RsvpEditOnlineInvitationsDialogFragment {
        // With a website on the rsvp route, sending goes straight to the preview; without one,
        // sending opens website creation first, as
        // withoutAWebsiteTheWebsiteCardCreatesOneBeforeThePreview checks.
        if (website) RsvpRoutes.rsvp(visitor).website = RsvpRoutes.Website("${Backend.host}/wedding", "ana-and-luis", "")
        // Sets the guestlist_rsvp_enabled flag through the remote config defaults before the list
        // is opened.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("guestlist_rsvp_enabled" to true))
        val list = GuestBook.open()
        list.requireView().tapText("Message")
        shown<MessageOptionsSheet>(list).requireView().tapText("Send online invitation")
        val editor = shown<RsvpEditOnlineInvitationsDialogFragment>(list)
        // The editor loads asynchronously, and the owner name showing in the form is taken as the
        // sign it is ready, so each test that calls open sets the profile owner name first.
        eventually { ActivityFormBinding.bind(editor.requireView()).form.userName.text == "Ana" }
        return editor
    }

    @Test
    fun theFormIsSavedAsATemplateShownInThePreviewAndSentToThePickedGuests() {
        // The picker later shows two rows for this one seeded guest, and the test taps the row at
        // index 1.
        val book = guestBook("Ana Ruiz" to "ana@mail.test", visitor = visitor)
        // The profile supplies the partner name, date and venue, and the venue comes back as the
        // sent invitation's location.
        HomeRoutes.profile(visitor).apply { ownerName = "Ana"; partnerName = "Luis"; weddingDate = 1_780_000_000; venueName = "Old Mill" }
        val rsvp = RsvpRoutes.rsvp(visitor)
        // the last invitation sent: its event and cover come back in the editor
        rsvp.invitation = JsonObject().apply { addProperty("eventId", book.events.first().id); addProperty("coverUrl", "https://${Backend.host}/covers/1.jpg") }
        val editor = open()
        val screen = ActivityFormBinding.bind(editor.requireView())
        eventually { screen.form.eventSelector.text == book.events.first().title }
        assertEquals("Luis", screen.form.partnerName.text)

        // Tapping the request card leads to includeRsvp being true in the sent invitation, and
        // saving the template stores the form under its title as the template name.
        screen.form.invitationTitle.getEditText().setText("Our wedding")
        screen.form.message.getEditText().setText("We hope you can join us")
        tap(screen.cards.requestCard)
        tap(screen.templateDropdown.templateSave)
        eventually { screen.templateDropdown.templateTitle.text == "Our wedding" }
        assertEquals("Our wedding", rsvp.templates.single().get("name").asString)

        tap(screen.send)
        // The preview is a child dialog of the editor, looked up by its class's simple name, while
        // the picker below is looked up by its full class name.
        val preview = editor.childFragmentManager.findFragmentByTag(InvitationPreviewFragment::class.java.simpleName) as DialogFragment
        eventually { preview.view != null }
        val card = WeddingInfoBinding.bind(preview.requireView())
        // The preview upper-cases the title and joins the two names with an ampersand.
        assertEquals("OUR WEDDING" to "Ana & Luis", card.title.text.toString() to card.couplesNames.text.toString())
        assertEquals(View.VISIBLE, card.confirmAssistance.visibility)

        tap(card.sendToYourGuests)
        val picker = preview.childFragmentManager.findFragmentByTag(RequestRsvpDialogFragment::class.java.name) as DialogFragment
        eventually { picker.view != null }
        val guests = ContactSelectionBottomSheetBinding.bind(picker.requireView())
        eventually { guests.contactsList.adapter?.itemCount == 2 }
        tap(row(guests.contactsList, 1))
        tap(guests.saveButton)
        // The invitation is sent after the picker's save, so the test waits until the route
        // records it.
        eventually { rsvp.invitationsSent.isNotEmpty() }

        val invitation = rsvp.invitationsSent.single()
        assertEquals(listOf("Our wedding", "We hope you can join us", "Old Mill"), listOf("title", "message", "location").map { invitation.get(it).asString })
        // The sent invitation asks for RSVP and lists just the picked guest's id.
        assertEquals(true to listOf(book.guests.single().id), invitation.get("includeRsvp").asBoolean to invitation.getAsJsonArray("guestIds").map { it.asInt })
    }

    @Test
    fun theGuestPickerRebuiltByARotationClosesInsteadOfDroppingThePickedGuests() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The sheet is shown under the tag "guests" with an empty send callback, and that tag is
        // looked up again after the activity is recreated.
        RequestRsvpDialogFragment.create(MessageOptions.SEND_ONLINE_INVITATION, null, null) { }.show(screen.get().supportFragmentManager, "guests")
        shadowOf(Looper.getMainLooper()).idle()

        // its send callback cannot come back with it, so the rebuilt sheet is not left open
        val rotated = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(rotated.supportFragmentManager.findFragmentByTag("guests"))
    }

    @Test
    fun eachMissingFieldIsMarkedOnItsOwnFieldAndAMissingCoverAsksForAPhoto() {
        HomeRoutes.profile(visitor).ownerName = "Ana"
        val editor = open()
        val form = ActivityFormBinding.bind(editor.requireView())
        // Only the owner name is set, so sending the empty form marks every other field.
        tap(form.send)

        val error = { id: Int -> editor.getString(id) }
        // Errors are compared field by field in form order; the user name field, filled from the
        // profile, reports an empty error text.
        assertEquals(listOf(error(R.string.guest_list_rsvp_invitation_error_title), "", error(R.string.guest_list_rsvp_invitation_error_name),
            error(R.string.guest_list_rsvp_invitation_error_select_event), error(R.string.guest_list_rsvp_invitation_error_select_date),
            error(R.string.guest_list_rsvp_invitation_error_location), error(R.string.guest_list_rsvp_invitation_error_message)),
            form.form.run { listOf(invitationTitle, userName, partnerName, eventSelector, weddingDate, weddingLocation, message) }.map { it.error })
        // Besides the field errors, the missing cover opens a dialog that asks for a photo.
        val alert = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(error(R.string.guest_list_rsvp_select_photo), alert.text.toString())
    }

    @Test
    fun withoutAWebsiteTheWebsiteCardCreatesOneBeforeThePreview() {
        HomeRoutes.profile(visitor).apply { ownerName = "Ana"; partnerName = "Luis"; weddingDate = 1_780_000_000 }
        // Without a website on the rsvp route, send opens the website creation dialog instead of
        // the preview.
        val editor = open(website = false)
        val screen = ActivityFormBinding.bind(editor.requireView())
        tap(screen.send)
        val creation = editor.childFragmentManager.findFragmentByTag(WebsiteCreationDialog::class.java.simpleName) as DialogFragment
        eventually { creation.view != null }
        tap(creation.requireView().findViewById(R.id.save))
        // The test waits until the website route holds a site with the expected couple path, then
        // checks that the wedding card is ticked.
        eventually { RsvpRoutes.rsvp(visitor).website?.couplePath == "ana-and-luis" }
        assertEquals(true, screen.cards.weddingCard.cardChecked)
    }

    @Test
    @Config(shadows = [FileImageDecoder::class])
    fun aCoverPickedFromTheGalleryGoesThroughTheMainScreenToTheCropAndIsUploaded() {
        HomeRoutes.profile(visitor).ownerName = "Ana"
        val editor = open()
        val main = editor.requireActivity()
        tap(ActivityFormBinding.bind(editor.requireView()).uploadPhoto)
        // The negative button of the source dialog leads to the gallery path, which first asks for
        // permission under request code 30.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(30, shadowOf(main).lastRequestedPermission.requestCode)
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Robolectric does not answer permission requests itself, so the test grants the
        // permission and delivers the result to the activity by hand.
        main.onRequestPermissionsResult(30, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A 64 by 64 PNG is written to the cache dir, and its file uri is returned as the picked
        // image.
        val photo = File(main.cacheDir, "photo.png").apply { outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // Once the main screen has handled the pick, it launches the crop under request code 501.
        eventually { shadowOf(main).peekNextStartedActivityForResult().requestCode == 501 }
        val cropping = shadowOf(main).nextStartedActivityForResult
        // The crop activity is actually run, so its own result code and intent are fed back to the
        // main screen.
        val crop = shadowOf(Robolectric.buildActivity(CropImageActivity::class.java, cropping.intent).setup().get())
        shadowOf(main).receiveResult(cropping.intent, crop.resultCode, crop.resultIntent)
        eventually { RsvpRoutes.covers.isNotEmpty() }
        val cover = RsvpRoutes.covers.values.single().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The uploaded cover is 1024 by 576 although the source is 64 by 64, so the image is
        // scaled to that size before upload.
        assertEquals(1024 to 576, cover.width to cover.height)
    }
}
