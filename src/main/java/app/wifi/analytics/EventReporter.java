/*
 * Reports analytics events for connection building, PSK requests by SSID and BSSID, server calls,
 * Wi-Fi list refreshes and the WFCollector screens. Most methods send a Google Analytics hit
 * through the static Tracker and then pass a flattened copy to the library's AnalyticsCallback
 * through sendApiEvent. The callback's action is "ev_" plus a group prefix plus the action; for
 * example, sendBssidEvent("Receive", "ReceiveNull") logs "ev_BSSID_Receive" with label
 * "ReceiveNull". Methods that return early on a null tracker skip the callback as well. The
 * WFCollector methods and reportException instead send to the tracker only when it is set, and
 * they always go on to AnalyticsTracker or the callback.
 */
package app.wifi.analytics;

import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.Tracker;
import com.melnovio.speedwifilibrary.api.AnalyticsCallback;

public class EventReporter {
    /**
     * Static, so it is shared by every caller; while it is null, the early-return methods log
     * nowhere at all, not even to the callback.
     */
    private static Tracker tracker;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static EventReporter instance = new EventReporter();
    /**
     * Receiver of the mirrored "ev_" events; when it is null, sendApiEvent quietly drops them.
     */
    private static AnalyticsCallback wifiApi;

    /**
     * Adds the "Server_" prefix, so action "ReportNewWifi" reaches the callback as
     * "ev_Server_ReportNewWifi".
     */
    private void sendServerEvent(String action, String label) {
        sendApiEvent("Server_" + action, label);
    }

    /**
     * Always uses the fixed label "default"; for example, "WifiListRefresh" is logged as
     * "ev_WFM_WifiListRefresh" with label "default".
     */
    private void sendManagerEvent(String action) {
        sendApiEvent("WFM_" + action, "default");
    }

    public static EventReporter getInstance() {
        return instance;
    }

    // Forwards the event to the library callback, prefixed with "ev_"
    private void sendApiEvent(String action, String label) {
        // Every prefix helper and the two direct callers go through here, so this is the only
        // place the callback is checked for null.
        if (wifiApi != null) {
            wifiApi.logEvent("ev_" + action, label);
        }
    }

    /**
     * The "APConn_" prefix groups all connection-building events; for example, "BuildProcess"
     * becomes "ev_APConn_BuildProcess".
     */
    private void sendApConnEvent(String action, String label) {
        sendApiEvent("APConn_" + action, label);
    }

    /**
     * The "BSSID_" prefix keeps PSK-by-BSSID events apart from the SSID ones, which use the same
     * action names.
     */
    private void sendBssidEvent(String action, String label) {
        sendApiEvent("BSSID_" + action, label);
    }

    /**
     * The "SSID_" prefix is the SSID counterpart of sendBssidEvent, so "Receive" becomes
     * "ev_SSID_Receive".
     */
    private void sendSsidEvent(String action, String label) {
        sendApiEvent("SSID_" + action, label);
    }

    /**
     * The tracker action is "ConnectStatusWhenRequire", but the callback gets the shorter
     * "ConnStatusWhenReq", so the two sinks use different action names for this event.
     */
    public void reportSsidRequireConnStatus(String connStatus) {
        if (tracker == null) {
            return;
        }

        tracker.send(new EventBuilder()
            .setCategory("RequirePSKBySSID")
            .setAction("ConnectStatusWhenRequire")
            .setLabel(connStatus)
            .build());

        sendSsidEvent("ConnStatusWhenReq", connStatus);
    }

    public void reportApAssignIp() {
        if (tracker == null) {
            return;
        }

        tracker.send(new EventBuilder()
            .setCategory("APConnect")
            .setAction("BuildProcess")
            .setLabel("AssignIPAddress")
            .build());

        sendApConnEvent("BuildProcess", "AssignIPAddress");
    }

    /**
     * Maps flag to a source name: 0 gives New, 1 gives LibPSK, 2 gives SSID, and anything else,
     * including negative values, gives Other. For example, flag 1 produces label "From LibPSK" on
     * the tracker and on "ev_Server_ReportNewWifi".
     */
    public void reportNewWifi(int flag) {
        if (tracker == null) {
            return;
        }

        String from;
        if (flag == 0) {
            from = "New";
        } else if (flag == 1) {
            from = "LibPSK";
        } else if (flag == 2) {
            from = "SSID";
        } else {
            from = "Other";
        }
        tracker.send(new EventBuilder()
            .setCategory("ServerOperation")
            .setAction("ReportNewWifi")
            .setLabel("From " + from)
            .build());

        sendServerEvent("ReportNewWifi", "From " + from);
    }

    public void reportSsidRequireError(String errorMsg) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("RequirePSKBySSID")
            .setAction("RequireError")
            .setLabel(errorMsg)
            .build());
        sendSsidEvent("RequireError", errorMsg);
    }

    /**
     * One of the BuildProcess methods; all of them share the tracker action and the callback
     * action "ev_APConn_BuildProcess" and differ only in label.
     */
    public void reportCheckNetwork() {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("APConnect")
            .setAction("BuildProcess")
            .setLabel("CheckNetWork")
            .build());
        sendApConnEvent("BuildProcess", "CheckNetWork");
    }

    /**
     * The callback action is shortened to "ConnStatusWhenRecv", while the tracker keeps
     * "ConnectStatusWhenReceived".
     */
    public void reportSsidReceivedConnStatus(String connStatus) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("RequirePSKBySSID")
            .setAction("ConnectStatusWhenReceived")
            .setLabel(connStatus)
            .build());
        sendSsidEvent("ConnStatusWhenRecv", connStatus);
    }

    public void reportConnectFinish() {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("APConnect")
            .setAction("BuildProcess")
            .setLabel("ConnectFinish")
            .build());

        sendApConnEvent("BuildProcess", "ConnectFinish");
    }

    /**
     * Unlike the early-return methods, a null tracker only skips this class's own hit.
     * AnalyticsTracker is still asked to send the same event, and nothing goes to the callback.
     */
    public void reportOoaReport(String status) {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("OOAReport")
                .setLabel(status)
                .build());
        }

        // Runs whether or not this class has a tracker, so the same WFCollector event reaches both
        // trackers when both are set.
        AnalyticsTracker.getInstance().reportOoaReport(status);
    }

    /**
     * Sends the same action and label as reportSsidReceiveNull; only the tracker category and the
     * callback prefix tell the two apart.
     */
    public void reportBssidReceiveNull() {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("RequirePSKByBSSID")
            .setAction("Receive")
            .setLabel("ReceiveNull")
            .build());
        sendBssidEvent("Receive", "ReceiveNull");
    }

    /**
     * Follows the same pattern as reportOoaReport: an optional local hit, then delegation, with no
     * callback event.
     */
    public void reportWaFeatureError(String msg) {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("WAFeature")
                .setLabel("Error: " + msg)
                .build());
        }

        AnalyticsTracker.getInstance().reportWaFeatureError(msg);
    }

    public void reportSsidReceiveNull() {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("RequirePSKBySSID")
            .setAction("Receive")
            .setLabel("ReceiveNull")
            .build());
        sendSsidEvent("Receive", "ReceiveNull");
    }

    /**
     * This method and the other BDB, password-dialog and WA methods below repeat the WFCollector
     * hit locally and then delegate to the matching AnalyticsTracker method.
     */
    public void reportBdbCreate() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("BDBService")
                .setLabel("Create")
                .build());
        }

        AnalyticsTracker.getInstance().reportBdbCreate();
    }

    public void reportBdbLaunch() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("BDBService")
                .setLabel("Launch")
                .build());
        }

        AnalyticsTracker.getInstance().reportBdbLaunch();
    }

    /**
     * The local hit and the delegated hit use identical category, action and label, so the two
     * trackers see the same event.
     */
    public void reportBdbShowActivity() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("BDBActivity")
                .setLabel("ShowBDActivity")
                .build());
        }

        AnalyticsTracker.getInstance().reportBdbShowActivity();
    }

    public void reportBdbClickCancel() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("BDBActivity")
                .setLabel("ClickCancel")
                .build());
        }

        AnalyticsTracker.getInstance().reportBdbClickCancel();
    }

    public void reportBdbClickConnect() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("BDBActivity")
                .setLabel("ClickConnect")
                .build());
        }

        AnalyticsTracker.getInstance().reportBdbClickConnect();
    }

    /**
     * With a null local tracker, only AnalyticsTracker can still record the dialog being shown.
     */
    public void reportPasswordDialogShow() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("InputPasswordDialog")
                .setLabel("ShowDialog")
                .build());
        }
        AnalyticsTracker.getInstance().reportPasswordDialogShow();
    }

    public void reportPasswordDialogCancel() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("InputPasswordDialog")
                .setLabel("ClickCancel")
                .build());
        }

        AnalyticsTracker.getInstance().reportPasswordDialogCancel();
    }

    public void reportPasswordDialogConnect() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("InputPasswordDialog")
                .setLabel("ClickConnect")
                .build());
        }

        AnalyticsTracker.getInstance().reportPasswordDialogConnect();
    }

    /**
     * Has no callback counterpart, so the library callback never sees WAFeature launches.
     */
    public void reportWaLaunch() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("WAFeature")
                .setLabel("Launch")
                .build());
        }

        AnalyticsTracker.getInstance().reportWaLaunch();
    }

    public void reportWaReport() {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("WFCollector")
                .setAction("WAFeature")
                .setLabel("Report")
                .build());
        }
        AnalyticsTracker.getInstance().reportWaReport();
    }

    /**
     * The count goes into the hit's numeric value with no label. The callback only takes a label,
     * so it gets the decimal text; for example, 7 is logged as label "7" on
     * "ev_BSSID_RequireCount".
     */
    public void reportBssidReceiveCount(int bssidCount) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("RequirePSKByBSSID")
            .setAction("RequireCount")
            .setValue(bssidCount)
            .build());
        String label = String.valueOf(bssidCount);
        sendBssidEvent("RequireCount", label);
    }

    public void reportConnectResult(int wifiType, boolean isSuccess, String errorMsg) {
        if (tracker == null) {
            return;
        }
        // Indexed by wifiType
        String[] wifiTags = {
            "Open",
            "Local",
            "New",
            "BSSID",
            "SSID",
            "FeelLucky"
        };
        // wifiType must be 0 through 5; any other value throws ArrayIndexOutOfBoundsException
        // here, before anything is sent. For example, type 3 gives action "BSSIDConnect", which
        // the callback sees as "ev_APConn_BSSIDConnect".
        String act = wifiTags[wifiType] + "Connect";
        // errorMsg is ignored on success; on failure a null errorMsg gives "Fail: null". The same
        // label goes to both sinks.
        String label = isSuccess ? "Success" :  ("Fail: " + errorMsg);
        tracker.send(new EventBuilder()
            .setCategory("APConnect")
            .setAction(act)
            .setLabel(label)
            .build());
        sendApConnEvent(act, label);
    }

    /**
     * The count is a long here; the callback gets its decimal string under
     * "ev_APInfo_ScanAPCount", since no prefix helper exists for APInfo.
     */
    public void reportScanApCount(long apCount) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("APInfo")
            .setAction("ScanAPCount")
            .setValue(apCount)
            .build());
        sendApiEvent("APInfo_" + "ScanAPCount", String.valueOf(apCount));
    }

    /**
     * tag becomes the tracker action and msg the label. The callback always gets the fixed action
     * "ev_Exception" with label "tag: msg", even when the tracker is null; for example, ("Net",
     * "timeout") gives "Net: timeout".
     */
    public void reportException(String tag, String msg) {
        if (tracker != null) {
            tracker.send(new EventBuilder()
                .setCategory("Exception")
                .setAction(tag)
                .setLabel(msg)
                .build());
        }
        sendApiEvent("Exception", tag + ": " + msg);
    }

    /**
     * The callback action "TryToVisitByURL" is shorter than the tracker action
     * "TryToVisitServerByURL"; the Success or "Fail: ..." label is the same on both.
     */
    public void reportUrlVisit(boolean isSuccess, String errorMsg) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("ServerOperation")
            .setAction("TryToVisitServerByURL")
            .setLabel(isSuccess ? "Success" : ("Fail: " + errorMsg))
            .build());
        sendServerEvent("TryToVisitByURL", isSuccess ? "Success" : ("Fail: " + errorMsg));
    }

    /**
     * The value is sent numerically to the tracker and as text to the callback; for example, 5
     * gives callback label "ReceiveCount: 5".
     */
    public void reportBssidReceiveCountValue(int value) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("RequirePSKByBSSID")
            .setAction("Receive")
            .setLabel("ReceiveCount")
            .setValue(value)
            .build());
        sendBssidEvent("Receive", "ReceiveCount" + ": " + String.valueOf(value));
    }

    public void reportConnectError(String errorMsg) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("APConnect")
            .setAction("BuildProcess")
            .setLabel("ConnectError")
            .setLabel(errorMsg)
            .build());
        // The callback label joins "ConnectError" and errorMsg with nothing between them; for
        // example, "timeout" gives "ConnectErrortimeout".
        sendApConnEvent("BuildProcess", "ConnectError" + errorMsg);
    }

    public void reportIpVisit(boolean isSuccess, String errorMsg) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("ServerOperation")
            .setAction("TryToVisitServerByIP")
            .setLabel(isSuccess ? "Success" : ("Fail: " + errorMsg))
            .build());
        sendServerEvent("TryToVisitByIP", isSuccess ? "Success" : ("Fail: " + errorMsg));
    }

    /**
     * The hit has no label or value; the callback gets "default" through sendManagerEvent.
     */
    public void reportWifiListRefresh() {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
                .setCategory("WFManager")
                .setAction("WifiListRefresh")
                .build());
        sendManagerEvent("WifiListRefresh");
    }

    /**
     * Zero and negative counts both count as "Not Found". For example, 0 gives callback label "Not
     * Found: 0" and 3 gives "Found: 3", while the tracker receives the label and the raw count
     * separately.
     */
    public void reportMaxPskCount(int count) {
        if (tracker == null) {
            return;
        }
        String msg;
        if (count <= 0) {
            msg = "Not Found";
        } else {
            msg = "Found";
        }
        tracker.send(new EventBuilder()
                .setCategory("RequirePSKByBSSID")
                .setAction("MaxReceivePSKCount")
                .setLabel(msg)
                .setValue(count)
                .build());
        sendBssidEvent("MaxReceivePSKCount", msg + ": " + String.valueOf(count));
    }

    /**
     * The BSSID counterpart of reportSsidRequireConnStatus, with the same shortened callback
     * action "ConnStatusWhenReq".
     */
    public void reportBssidConnStatus(String status) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
                .setCategory("RequirePSKByBSSID")
                .setAction("ConnectStatusWhenRequire")
                .setLabel(status)
                .build());
        sendBssidEvent("ConnStatusWhenReq", status);
    }

    /**
     * Unlike the visit methods, the tracker and the callback use the same action name here.
     */
    public void reportPostDataByUrl(boolean isSuccess, String errorMsg) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
                .setCategory("ServerOperation")
                .setAction("PostDataByUrl")
                .setLabel(isSuccess ? "Success" : ("Fail: " + errorMsg))
                .build());
        sendServerEvent("PostDataByUrl", isSuccess ? "Success" : ("Fail: " + errorMsg));
    }

    /**
     * Labels this BuildProcess hit "Start"; the other BuildProcess labels are BuildConnect,
     * VerifyIdentity, AssignIPAddress, CheckNetWork, ConnectFinish and ConnectError.
     */
    public void reportConnectStart() {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("APConnect")
            .setAction("BuildProcess")
            .setLabel("Start")
            .build());
        sendApConnEvent("BuildProcess", "Start");
    }

    /**
     * The SSID counterpart of reportBssidReceiveCount: a numeric value for the tracker and the
     * decimal text for "ev_SSID_RequireCount".
     */
    public void reportSsidRequireCount(int ssidCount) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("RequirePSKBySSID")
            .setAction("RequireCount")
            .setValue(ssidCount)
            .build());
        String label = String.valueOf(ssidCount);
        sendSsidEvent("RequireCount", label);
    }

    public void reportBssidRequireError(String errorMsg) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("RequirePSKByBSSID")
            .setAction("RequireError")
            .setLabel(errorMsg)
            .build());
        sendBssidEvent("RequireError", errorMsg);
    }

    /**
     * Same shape as reportPostDataByUrl, with action "PostDataByIP" on both sinks.
     */
    public void reportPostDataByIp(boolean isSuccess, String errorMsg) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("ServerOperation")
            .setAction("PostDataByIP")
            .setLabel(isSuccess ? "Success" : ("Fail: " + errorMsg))
            .build());
        sendServerEvent("PostDataByIP", isSuccess ? "Success" : ("Fail: " + errorMsg));
    }

    public void reportBuildConnect() {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("APConnect")
            .setAction("BuildProcess")
            .setLabel("BuildConnect")
            .build());
        sendApConnEvent("BuildProcess", "BuildConnect");
    }

    /**
     * For example, 4 gives tracker label "ReceiveCount" with value 4 and callback label
     * "ReceiveCount: 4".
     */
    public void reportSsidReceiveCount(int ssidCount) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("RequirePSKBySSID")
            .setAction("Receive")
            .setLabel("ReceiveCount")
            .setValue(ssidCount)
            .build());
        sendSsidEvent("Receive", "ReceiveCount" + ": " + String.valueOf(ssidCount));
    }

    public void reportBssidReceivedConnStatus(String connStatus) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("RequirePSKByBSSID")
            .setAction("ConnectStatusWhenReceived")
            .setLabel(connStatus)
            .build());
        sendBssidEvent("ConnStatusWhenRecv", connStatus);
    }

    public void reportVerifyIdentity() {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("APConnect")
            .setAction("BuildProcess")
            .setLabel("VerifyIdentity")
            .build());
        sendApConnEvent("BuildProcess", "VerifyIdentity");
    }

    /**
     * The integer status is appended to the label text; for example, 2 gives "Status is 2" on both
     * the tracker and "ev_Server_ReportWifiStatus".
     */
    public void reportWifiStatus(int status) {
        if (tracker == null) {
            return;
        }
        tracker.send(new EventBuilder()
            .setCategory("ServerOperation")
            .setAction("ReportWifiStatus")
            .setLabel("Status is " + status)
            .build());
        sendServerEvent("ReportWifiStatus", "Status is " + status);
    }
}
