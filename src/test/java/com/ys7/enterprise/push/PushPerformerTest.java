package com.ys7.enterprise.push;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.ys7.enterprise.push.handle.PushPerformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tapped push notification: a performer exists only for a payload with an action to open. */
@RunWith(RobolectricTestRunner.class)
public class PushPerformerTest {

    @Test
    public void payloadWithoutActionIsIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PushPerformer.PerformerFactory factory = PushPerformer.PerformerFactory.INSTANCE;
        assertNull(factory.createPerformer(activity, null));
        assertNull(factory.createPerformer(activity, ""));
        assertNull(factory.createPerformer(activity, "not json"));
        assertNull(factory.createPerformer(activity, "{\"title\":\"告警\",\"content\":\"有人移动\"}"));
    }

    @Test
    public void payloadWithActionGetsAPerformer() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PushPerformer performer = PushPerformer.PerformerFactory.INSTANCE.createPerformer(activity,
                "{\"title\":\"告警\",\"action\":\"ezvizsaas://app/msg\"}");
        assertNotNull(performer);
        performer.executePushMsg();
    }
}
