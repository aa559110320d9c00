/*
 * Turns consent and policy text into tappable rich text, with each builder following the same
 * path. Link titles are read from string resources and formatted into the text. Each title is then
 * found with indexOf, and a ClickableSpan is attached over its range. A tap opens the title's URL
 * either in a browser through AppUtil or in the in-app hybrid page through an ARouter route,
 * depending on the isBrowser flag. The class holds no shared state. The titles must be resolved
 * before formatting, because the same strings are later searched for in the formatted text.
 */
package com.ys7.enterprise.core.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.R;

/**
 * Static helpers only, with no fields; each call builds and returns a new SpannableString, so
 * results from separate calls share nothing.
 */
public class PrivateServiceUtil {

    /**
     * Builds the consent text, linking the service-protocol and privacy titles. textFormat must take
     * three string arguments in this order: protocol title, privacy title, app name. With
     * isBrowser a tap opens the URL in a browser; otherwise it opens an in-app page titled with
     * the link text minus its 《》 marks.
     */
    public static SpannableString makeSpannableString(final Context context, final boolean isBrowser, final String textFormat, String strShengming,
                                                      String strProtocol, final String privatePolicy, final String strNewagreementUrl) {
        // Both the format arguments and the indexOf searches use these exact resolved strings, so
        // the link ranges line up only because the same instances feed both steps.
        final String strUserProtocol = context.getResources().getString(R.string.ys_mine_ys_service_protocol_title, "示例应用");
        final String strUserPrivacy = context.getResources().getString(R.string.ys_mine_ys_private_policy_title, "示例应用");
        final String strNewagreement = context.getResources().getString(R.string.ys_mine_ys_app_shengming_menu, "示例应用");
        // The span captures the Context, isBrowser and the URL at build time, so later taps use
        // those values even if the caller's state changes.
        ClickableSpan span = new ClickableSpan() {
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, strProtocol);
                } else {
                    openHybrid(replace(strUserProtocol), strProtocol);
                }
            }

            // Every span in this class repaints its range in the ys_blue color and turns off the
            // default underline, so the links differ from plain text only by color.
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan spanPrivate = new ClickableSpan() {
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, privatePolicy);
                } else {
                    openHybrid(replace(strUserPrivacy), privatePolicy);
                }
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan shengming = new ClickableSpan() {
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, strNewagreementUrl);
                } else {
                    openHybrid(replace(strNewagreement), strNewagreementUrl);
                }
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };

        // Arguments are positional, so the format must use %s or %1$s to %3$s in this order; e.g.
        // "Read %1$s and %2$s" with titles 《A》 and 《B》 gives "Read 《A》 and 《B》".
        String text = String.format(textFormat, strUserProtocol, strUserPrivacy, "示例应用");
        SpannableString spannableString = new SpannableString(text);
        // indexOf returns the first match only. In the example above, searchStart is 5 and
        // privateStart is 13. If the format leaves a title out, the result is -1 and setSpan
        // rejects the range.
        int searchStart = text.indexOf(strUserProtocol);
        int privateStart = text.indexOf(strUserPrivacy);
        // The end index is exclusive, so the range in the example covers characters 5 to 7, which
        // is exactly the three characters of 《A》.
        spannableString.setSpan(span, searchStart, searchStart + strUserProtocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(spanPrivate, privateStart, privateStart + strUserPrivacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Five-link variant. textFormat takes the service protocol, privacy policy, personal-info list,
     * third-party list and permission list titles, in that order. Each title opens the URL passed
     * in the matching parameter.
     */
    public static SpannableString makeSpannableStringFour(final Context context, final boolean isBrowser, String textFormat,
                                                      final String serviceProtocolStr, final String privatePolicyStr, final String personCollectUrl,final String threeCollectUrl,final String appPermissionListUrl) {
        // These two titles come from the non-_title resources, unlike the two-link builder, so the
        // text searched for here can differ from that builder's.
        final String serviceProtocol = context.getResources().getString(R.string.ys_mine_ys_service_protocol, "示例应用");
        final String privatePolicy = context.getResources().getString(R.string.ys_mine_ys_private_policy, "示例应用");
        // These three titles take no format arguments and are used exactly as stored in resources.
        final String strPersonCollect = context.getResources().getString(R.string.ys_mine_ys_main_person_info);
        final String strThreeCollect = context.getResources().getString(R.string.ys_mine_ys_main_third_info);
        final String strAppPermission = context.getResources().getString(R.string.ys_mine_ys_main_permission);
        ClickableSpan span = new ClickableSpan() {
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, serviceProtocolStr);
                } else {
                    openHybrid(replace(serviceProtocol), serviceProtocolStr);
                }
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan spanPrivate = new ClickableSpan() {
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, privatePolicyStr);
                } else {
                    openHybrid(replace(privatePolicy), privatePolicyStr);
                }
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan personCollect = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser){
                    openBrowser(context,personCollectUrl);
                }else {
                    openHybrid(replace(strPersonCollect),personCollectUrl);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan threeCollect = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser){
                    openBrowser(context,threeCollectUrl);
                }else {
                    openHybrid(replace(strThreeCollect),threeCollectUrl);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan appPermission = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isBrowser){
                    openBrowser(context,appPermissionListUrl);
                }else {
                    openHybrid(replace(strAppPermission),appPermissionListUrl);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };


        // All five titles must appear in the format. Any title that is missing makes its indexOf
        // return -1 and the build fails at the matching setSpan.
        String text = String.format(textFormat, serviceProtocol, privatePolicy,strPersonCollect,strThreeCollect,strAppPermission);
        SpannableString spannableString = new SpannableString(text);
        int searchStart = text.indexOf(serviceProtocol);
        int privateStart = text.indexOf(privatePolicy);
        // Each search scans from the start of the text. If one title's text also occurs earlier,
        // for example inside another title, the link lands on that earlier occurrence.
        int personStart = text.indexOf(strPersonCollect);
        int threeStart = text.indexOf(strThreeCollect);
        int permissionStart = text.indexOf(strAppPermission);

        // The five spans are set in order of title, not position, which is harmless because their
        // ranges are computed independently and do not need to be sorted.
        spannableString.setSpan(span, searchStart, searchStart + serviceProtocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(spanPrivate, privateStart, privateStart + privatePolicy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(personCollect, personStart, personStart + strPersonCollect.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(threeCollect, threeStart, threeStart + strThreeCollect.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(appPermission, permissionStart, permissionStart + strAppPermission.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Three-link variant for login and registration. textFormat takes the service protocol, login
     * policy and pass policy titles, in that order. The pass-policy link uses the fixed address
     * below rather than a parameter.
     */
    public static SpannableString makeSpannableStringLoginAndRegist(final Context context, final boolean isBrowser, String textFormat,
                                                      String strServiceProtocol, String loginPolicy) {
        // The parameters are not declared final, so they are copied into final locals that the
        // anonymous spans below can capture.
        final String serviceProtocolUrl = strServiceProtocol;
        final String serviceProtocol = context.getResources().getString(R.string.ys_mine_ys_service_protocol, "示例应用");
        final String loginPolicyStr = context.getResources().getString(R.string.ys_mine_ys_login_policy);
        final String loginPolicyUrl = loginPolicy;
        // This title is formatted into the text as the third argument, but its link target does
        // not come from any parameter.
        final String ezvizPassPolicyStr = context.getResources().getString(R.string.ys_mine_ys_pass_policy);
        ClickableSpan span = new ClickableSpan() {
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, serviceProtocolUrl);
                } else {
                    openHybrid(replace(serviceProtocol), serviceProtocolUrl);
                }
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan spanPrivate = new ClickableSpan() {
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, loginPolicyUrl);
                } else {
                    openHybrid(replace(loginPolicyStr), loginPolicyUrl);
                }
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };

        // The same address is used for both the browser and the hybrid routes, so changing it
        // means editing both calls.
        ClickableSpan passPrivate = new ClickableSpan() {
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, "https://service.vendor.example/policy?id=608&policy=1&v=1&f=app");
                } else {
                    openHybrid(replace(ezvizPassPolicyStr), "https://service.vendor.example/policy?id=608&policy=1&v=1&f=app");
                }
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };

        // The format must take exactly these three titles in order: service protocol, login
        // policy, then pass policy.
        String text = String.format(textFormat, serviceProtocol, loginPolicyStr,ezvizPassPolicyStr);
        SpannableString spannableString = new SpannableString(text);
        int searchStart = text.indexOf(serviceProtocol);
        int privateStart = text.indexOf(loginPolicyStr);
        // Each start index is searched separately, so the three links may appear in the text in
        // any order the format chooses.
        int passStart = text.indexOf(ezvizPassPolicyStr);
        spannableString.setSpan(span, searchStart, searchStart + serviceProtocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(spanPrivate, privateStart, privateStart + loginPolicyStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(passPrivate, passStart, passStart + ezvizPassPolicyStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds a one-link text for the privacy-update dialog. Unlike the other builders, the caller
     * supplies no format, because the dialog template and the linked title both come from
     * resources.
     */
    public static SpannableString makePrivacyUpdateSpannableString(final Context context, final boolean isBrowser, final String updatePrivacyUrl) {
        // The privacy protocol title is inserted into the dialog template here and looked up again
        // on the next line. The two lookups read the same resource, so indexOf finds the inserted
        // copy unless the template text itself already contains the title earlier.
        final String text = context.getResources().getString(R.string.ys_ys_update_dialog_content, context.getString(R.string.ys_mine_ys_privacy_protocol));
        final String policyStr = context.getString(R.string.ys_mine_ys_privacy_protocol);
        ClickableSpan span = new ClickableSpan() {
            public void onClick(View widget) {
                if (isBrowser) {
                    openBrowser(context, updatePrivacyUrl);
                } else {
                    openHybrid(replace(policyStr), updatePrivacyUrl);
                }
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
            }
        };
        SpannableString spannableString = new SpannableString(text);
        // A template without a placeholder for the title leaves searchStart at -1, and the setSpan
        // below then fails.
        int searchStart = text.indexOf(policyStr);
        spannableString.setSpan(span, searchStart, searchStart + policyStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A single wrapper routes every browser-mode tap in this class through AppUtil, so a change
     * here changes the behavior of all links at once.
     */
    private static void openBrowser(final Context context, String url) {
        AppUtil.openBrowser(context, url);
    }

    /**
     * Builds an ARouter request for the hybrid web activity with the URL and TITLE extras and
     * starts it immediately. No Context is passed, so the route relies on ARouter's own
     * initialized context.
     */
    private static void openHybrid(String title, String url) {
        ARouter.getInstance().build("/hybrid/YsWebActivity")
                .withString("URL", url)
                .withString("TITLE", title)
                .navigation();
    }

    // Strips the 《》 title marks for use as a page title
    private static String replace(String title) {
        // Removes every 《 and 》, not only those at the ends; e.g. 《Privacy Policy》 becomes Privacy
        // Policy, and a title without the marks is returned unchanged.
        return title.replace("《", "").replace("》", "");
    }
}
