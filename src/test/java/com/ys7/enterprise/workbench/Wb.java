package com.ys7.enterprise.workbench;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.http.response.org.CompanyBean;


import server.State;

/** Test support of the workbench jobs: views found by their text, a second company of the user. */
final class Wb {
    private Wb() {
    }

    /** The extras the company screens' callers pass: the company and the user's role in it (1 owner, 2 member). */
    static Bundle company(long id, int userType) {
        CompanyBean bean = new CompanyBean();
        bean.companyId = id;
        bean.userType = userType;
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_COMPANY_BEAN", bean);
        return extras;
    }

    /** Fresh server state and the seeded user logged in. */
    static void start() {
        State.reset();
        Jobs.loggedIn();
    }

    /**
     * Undoes what start() left in the app's static state: HttpCache, CompanyData and CompanyListData keep their cached
     * login and companies, so later test classes would start logged in.
     */
    static void end() {
        com.ys7.enterprise.http.constant.HttpCache.getInstance().clearAll();
        com.ys7.enterprise.core.util.CompanyData.clear();
        com.ys7.enterprise.core.util.CompanyListData.put(null);
    }

    /** A tap as a person makes it: the app's click aspect drops a tap within 300 ms of the one before. */
    static void click(View v) {
        try {
            Thread.sleep(320);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is the given one, in the window and then in the dialog on top. */
    static View text(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        Dialog d = com.ys7.enterprise.Screens.dialog();
        if (v == null && d != null) v = find(d.getWindow().getDecorView(), text);
        return v;
    }

    /** Taps the text as a person would: the nearest view around it that answers a tap. */
    static void tap(Activity a, String text) {
        View v = text(a, text);
        if (v == null) throw new AssertionError("no " + text + " in " + com.ys7.enterprise.Screens.texts(a));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    static View dialogView(int id) {
        return com.ys7.enterprise.Screens.dialog().findViewById(id);
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A second company of the seeded user, in which the user has the given role (1 owner, 2 member). */
    static State.Company secondCompany(String name, int userType) {
        State.Company other = new State.Company();
        other.id = State.newId();
        other.companyId = other.id;
        other.corpId = "corp" + other.id;
        other.businessEntity = name;
        other.companyType = 1;
        State.companies.put(other.id, other);
        State.Org root = new State.Org();
        root.id = State.newId();
        root.companyId = other.id;
        root.name = name;
        State.orgs.add(root);
        State.Member member = new State.Member();
        member.id = State.newId();
        member.userId = State.userByPhone(State.PHONE).id;
        member.companyId = other.id;
        member.orgId = root.id;
        member.orgName = name;
        member.userName = "测试用户";
        member.mobile = State.PHONE;
        member.userType = userType;
        member.memberType = userType;
        member.active = true;
        State.members.add(member);
        return other;
    }
}
