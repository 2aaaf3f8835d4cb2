/*
 * Binds one recycled row of the directory message list, whose single layout holds a header, a
 * message and a footer section. bind looks the sections up again, makes one visible by the row's
 * position, then fills it from the message. Header and footer buttons call the listener's openUrl
 * with buttonUrl. Any error is caught and printed, leaving the row as far as it got.
 */
package app.directory.messages

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.vendors.list.MessagesView
import analytics.FeatureToggles
import br.com.casamentos.launcher.R
import com.makeramen.roundedimageview.RoundedImageView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import net.wellavik.data.network.models.vendors.ProvidersMessages

class MessageRowBinder(var itemView: View?) {
	private var headerLayout: ConstraintLayout? = null
	private var defaultLayout: ConstraintLayout? = null
	private var footerLayout: FrameLayout? = null
	
	/**
	 * Branches are tried in order, so with itemCount 5 row 0 is the header, row 4 the footer and
	 * rows 1 to 3 messages. With itemCount 1, row 0 matches the header branch first and no footer
	 * appears.
	 */
	fun bind(messageItem: ProvidersMessages.Message?, position: Int, itemCount: Int, listener: MessagesView?) {
		try {
			findViews()
			// First row is the section header, last row the footer button, the rest are messages
			when (position) {
				0 -> {
					showHeader()
					bindHeader(messageItem, listener)
				}
				itemCount - 1 -> {
					showFooter()
					bindFooter(messageItem, listener)
				}
				else -> {
					showDefault()
					bindDefault(messageItem)
				}
			}
		} catch (e: Throwable) {
			e.printStackTrace()
		}
	}
	
	/**
	 * Runs on every bind, so the section fields always belong to the current itemView.
	 */
	private fun findViews() {
		headerLayout = itemView?.findViewById(R.id.itemHeader)
		defaultLayout = itemView?.findViewById(R.id.itemDefault)
		footerLayout = itemView?.findViewById(R.id.itemFooter)
	}
	
	/**
	 * A recycled row may have shown another section before, so all three visibilities are set
	 * every time.
	 */
	private fun showHeader() {
		headerLayout?.visibility = View.VISIBLE
		defaultLayout?.visibility = View.GONE
		footerLayout?.visibility = View.GONE
	}
	
	private fun showDefault() {
		headerLayout?.visibility = View.GONE
		defaultLayout?.visibility = View.VISIBLE
		footerLayout?.visibility = View.GONE
	}
	
	private fun showFooter() {
		headerLayout?.visibility = View.GONE
		defaultLayout?.visibility = View.GONE
		footerLayout?.visibility = View.VISIBLE
	}
	
	
	private fun bindHeader(messageItem: ProvidersMessages.Message?, listener: MessagesView?) {
		val tvTitle = headerLayout?.findViewById<TextView>(R.id.tvTitle)
		val tvAction = headerLayout?.findViewById<TextView>(R.id.tvAction)
		tvTitle?.text = messageItem?.sectionTitle
		tvAction?.text = messageItem?.buttonTitle
		// A fresh click listener is set on each bind, so a recycled header opens the url of the
		// item it now shows.
		tvAction?.setOnClickListener(SectionActionClickListener(listener, messageItem))
	}
	
	@SuppressLint("SetTextI18n")
	private fun bindDefault(messageItem: ProvidersMessages.Message?) {
		val vwStatus = defaultLayout?.findViewById<View>(R.id.vwStatus)
		val ivLogo = defaultLayout?.findViewById<RoundedImageView>(R.id.ivLogo)
		val tvDate = defaultLayout?.findViewById<TextView>(R.id.tvDate)
		val tvVendor = defaultLayout?.findViewById<TextView>(R.id.tvVendor)
		val tvSubject = defaultLayout?.findViewById<TextView>(R.id.tvSubject)
		val tvMessage = defaultLayout?.findViewById<TextView>(R.id.tvMessage)
		val status = messageItem?.status
		// equals on a nullable String is Kotlin's null-safe extension, so a missing status counts
		// as not new.
		val isNew = status.equals("new")
		val colorBackground = if (isNew) R.color.color_unread_message else android.R.color.transparent
		val colorText = if (isNew) R.color.white else R.color.color_grey6
		itemView?.setBackgroundColor(ContextCompat.getColor(itemView!!.context, colorText))
		vwStatus?.setBackgroundColor(ContextCompat.getColor(vwStatus.context, colorBackground))
		// The toggle chooses between the preformatted date string and the one derived from the
		// timestamp.
		if (FeatureToggles.isNativeCatalogBasicEnabled) {
			tvDate?.text = messageItem?.date
		} else {
			tvDate?.text = messageItem?.dateFromTimestamp
		}
		tvVendor?.text = messageItem?.vendor
		tvSubject?.text = messageItem?.subject
		tvMessage?.text = "${messageItem?.text}..."
		val request = Picasso.with(ivLogo?.context)
			.load(messageItem?.image)
		// fit and centerCrop scale the image to fill the logo's measured bounds, cropping the
		// overflow.
		request.fit()
		request.centerCrop()
		request.into(ivLogo)
		// TextUtils.isEmpty treats null and empty alike, so the subject line collapses when there
		// is no subject.
		tvSubject?.visibility = if (TextUtils.isEmpty(messageItem?.subject)) View.GONE else View.VISIBLE
	}
	
	private fun bindFooter(messageItem: ProvidersMessages.Message?, listener: MessagesView?) {
		val btnViewAll = footerLayout?.findViewById<Button>(R.id.btnViewAll)
		btnViewAll?.text = messageItem?.buttonTitle
		btnViewAll?.setOnClickListener(ButtonClickListener(listener, messageItem))
	}
	
	/**
	 * Keeps the listener and message from bind time; with a null listener a click does nothing.
	 */
	private class SectionActionClickListener(var listener: MessagesView?, var messageItem: ProvidersMessages.Message?) : View.OnClickListener {
		override fun onClick(view: View) {
			listener?.openUrl(messageItem?.buttonUrl)
		}
	}
	
	private class ButtonClickListener(var listener: MessagesView?, var messageItem: ProvidersMessages.Message?) : View.OnClickListener {
		override fun onClick(view: View) {
			listener?.openUrl(messageItem?.buttonUrl)
		}
	}
}
