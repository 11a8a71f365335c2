/*
 * Keeps one shared instance that sends Google Analytics events, all in category "WFCollector",
 * through a single Tracker. Each report method builds a category/action/label hit with
 * HitBuilders.EventBuilder and sends it only when the tracker field is non-null; otherwise the
 * event is dropped with no queueing or retry. EventReporter calls these methods after sending the
 * same event through its own tracker.
 */
package app.wifi.analytics;

import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {
    /**
     * Destination of every hit in this class; while it is null, every report method returns
     * without doing anything.
     */
    private Tracker tracker;
    /**
     * Created during class initialization, so getInstance can never return null and needs no
     * lazy-creation logic.
     */
    private static AnalyticsTracker instance = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    /**
     * Private, so the static instance is the only object that can exist.
     */
    private AnalyticsTracker() {
    }

    public void reportBdbCreate() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("BDBService")
                .setLabel("Create")
                .build());
        }
    }

    /**
     * The caller's status string becomes the label as is, so each distinct status shows up as its
     * own label under action "OOAReport".
     */
    public void reportOoaReport(String status) {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("OOAReport")
                .setLabel(status)
                .build());
        }
    }

    public void reportBdbLaunch() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                    .setCategory("WFCollector")
                    .setAction("BDBService")
                    .setLabel("Launch")
                    .build());
        }
    }

    /**
     * The label is built by string concatenation, so a null msg becomes "Error: null" rather than
     * throwing.
     */
    public void reportWaFeatureError(String msg) {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("WAFeature")
                .setLabel("Error: " + msg)
                .build());
        }
    }

    /**
     * The three BDBActivity methods share the same action and differ only in label
     * (ShowBDActivity, ClickCancel, ClickConnect).
     */
    public void reportBdbShowActivity() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                    .setCategory("WFCollector")
                    .setAction("BDBActivity")
                    .setLabel("ShowBDActivity")
                    .build());
        }
    }

    public void reportBdbClickCancel() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                    .setCategory("WFCollector")
                    .setAction("BDBActivity")
                    .setLabel("ClickCancel")
                    .build());
        }
    }

    public void reportBdbClickConnect() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                    .setCategory("WFCollector")
                    .setAction("BDBActivity")
                    .setLabel("ClickConnect")
                    .build());
        }
    }

    /**
     * The three InputPasswordDialog methods also share one action and differ only in label
     * (ShowDialog, ClickCancel, ClickConnect).
     */
    public void reportPasswordDialogShow() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                    .setCategory("WFCollector")
                    .setAction("InputPasswordDialog")
                    .setLabel("ShowDialog")
                    .build());
        }
    }

    public void reportPasswordDialogCancel() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                    .setCategory("WFCollector")
                    .setAction("InputPasswordDialog")
                    .setLabel("ClickCancel")
                    .build());
        }
    }

    public void reportPasswordDialogConnect() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                    .setCategory("WFCollector")
                    .setAction("InputPasswordDialog")
                    .setLabel("ClickConnect")
                    .build());
        }
    }

    /**
     * Shares action "WAFeature" with reportWaFeatureError and reportWaReport, so the labels
     * Launch, Report and "Error: ..." are all grouped together.
     */
    public void reportWaLaunch() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                    .setCategory("WFCollector")
                    .setAction("WAFeature")
                    .setLabel("Launch")
                    .build());
        }
    }

    public void reportWaReport() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                    .setCategory("WFCollector")
                    .setAction("WAFeature")
                    .setLabel("Report")
                    .build());
        }
    }
}
