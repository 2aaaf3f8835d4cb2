/*
 * Binds the contact-information layout. bind walks a fixed sequence of view IDs under a given root
 * view and stops at the first one that findViewById cannot resolve, throwing at that point. If
 * every ID resolves, it hands the found views to the constructor, which keeps the root, the banner
 * container and the input and error views in public final fields. Callers read those fields
 * afterwards and nothing is looked up again, so a binding reflects the views present at the moment
 * bind ran. The root must itself be a ConstraintLayout, because bind casts it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;
import net.wellavik.planner.ui.views.staticinputview.StaticInputView;

public final class ContactInfoBinding {

    /**
     * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns this
     * reference.
     */
    public final ConstraintLayout root;

    /**
     * Found under ViewIds.cl_banner_ask_info, the first ID bind checks, so a layout without it
     * fails before any other ID is tried.
     */
    public final ConstraintLayout bannerAskInfo;

    public final StaticInputView address;

    public final StaticInputView city;

    public final StaticInputView email;

    /**
     * Looked up as a plain TextView rather than as a StaticInputView like the fields around it.
     */
    public final TextView emailError;

    public final StaticInputView mobile;

    public final StaticInputView phone;

    public final StaticInputView state;

    public final StaticInputView zipCode;

    /**
     * Stores the arguments as given, with no null checks, so only bind guarantees that each field
     * is non-null. Only the ten values assigned below are kept.
     */
    public ContactInfoBinding(ConstraintLayout root, ConstraintLayout bannerAskInfo, ImageView ivAddress, ImageView ivEnvelope, ImageView ivMobile, ImageView ivPhone, ImageView ivSend, StaticInputView address, StaticInputView city, StaticInputView email, TextView emailError, StaticInputView mobile, StaticInputView phone, StaticInputView state, StaticInputView zipCode, TextView tvBannerAction, TextView tvBannerTitle) {
        this.root = root;
        this.bannerAskInfo = bannerAskInfo;
        this.address = address;
        this.city = city;
        this.email = email;
        this.emailError = emailError;
        this.mobile = mobile;
        this.phone = phone;
        this.state = state;
        this.zipCode = zipCode;
    }

    /**
     * Makes sixteen findViewById lookups in the order written. findViewById searches rootView and
     * its descendants, so each ID must resolve somewhere inside this layout. Each nested if
     * continues only when the previous view was found, so the constructor is reached only when all
     * sixteen are non-null.
     */
    public static ContactInfoBinding bind(View rootView) {
        // id is reassigned just before every lookup, so when a lookup returns null it still holds
        // the failing ID and the throw at the end can name it.
        int id = ViewIds.cl_banner_ask_info;
        ConstraintLayout clBannerAskInfo = rootView.findViewById(id);
        if (clBannerAskInfo != null) {
            id = ViewIds.iv_address;
            ImageView ivAddress = rootView.findViewById(id);
            if (ivAddress != null) {
                id = ViewIds.iv_envelope;
                ImageView ivEnvelope = rootView.findViewById(id);
                if (ivEnvelope != null) {
                    id = ViewIds.iv_mobile;
                    ImageView ivMobile = rootView.findViewById(id);
                    if (ivMobile != null) {
                        id = ViewIds.iv_phone;
                        ImageView ivPhone = rootView.findViewById(id);
                        if (ivPhone != null) {
                            id = ViewIds.iv_send;
                            ImageView ivSend = rootView.findViewById(id);
                            if (ivSend != null) {
                                id = ViewIds.siv_view_holder_contact_information_address;
                                StaticInputView address = rootView.findViewById(id);
                                if (address != null) {
                                    id = ViewIds.siv_view_holder_contact_information_city_town;
                                    StaticInputView city = rootView.findViewById(id);
                                    if (city != null) {
                                        id = ViewIds.siv_view_holder_contact_information_email;
                                        StaticInputView email = rootView.findViewById(id);
                                        if (email != null) {
                                            id = ViewIds.siv_view_holder_contact_information_email_error;
                                            TextView sivViewHolderContactInformationEmailError = rootView.findViewById(id);
                                            if (sivViewHolderContactInformationEmailError != null) {
                                                id = ViewIds.siv_view_holder_contact_information_mobile_number;
                                                StaticInputView mobileNumber = rootView.findViewById(id);
                                                if (mobileNumber != null) {
                                                    id = ViewIds.siv_view_holder_contact_information_phone_number;
                                                    StaticInputView phoneNumber = rootView.findViewById(id);
                                                    if (phoneNumber != null) {
                                                        id = ViewIds.siv_view_holder_contact_information_state;
                                                        StaticInputView state = rootView.findViewById(id);
                                                        if (state != null) {
                                                            id = ViewIds.siv_view_holder_contact_information_zip_code;
                                                            StaticInputView zipCode = rootView.findViewById(id);
                                                            if (zipCode != null) {
                                                                id = ViewIds.tv_banner_action;
                                                                TextView tvBannerAction = rootView.findViewById(id);
                                                                if (tvBannerAction != null) {
                                                                    id = ViewIds.tv_banner_title;
                                                                    TextView tvBannerTitle = rootView.findViewById(id);
                                                                    if (tvBannerTitle != null) {
                                                                        // The cast throws ClassCastException if rootView is
                                                                        // not a ConstraintLayout, even when every child was
                                                                        // found.
                                                                        return new ContactInfoBinding((ConstraintLayout) rootView, clBannerAskInfo, ivAddress, ivEnvelope, ivMobile, ivPhone, ivSend, address, city, email, sivViewHolderContactInformationEmailError, mobileNumber, phoneNumber, state, zipCode, tvBannerAction, tvBannerTitle);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: the views up to and including the
        // email field are all found, but the email error TextView is not. Then id still equals
        // ViewIds.siv_view_holder_contact_information_email_error, and the message ends with that
        // ID's full resource name from getResourceName, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the same ConstraintLayout held in root.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
