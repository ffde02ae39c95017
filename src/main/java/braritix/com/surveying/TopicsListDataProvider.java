/*
 * Holds one topic row: its displayed serial number and the topic text, both as strings, read and
 * written through plain getters and setters.
 */
package braritix.com.surveying;

import android.util.Log;

public class TopicsListDataProvider {
    private String sr_no;
    private String topic;

    public String getsr_no() {
        return sr_no;
    }

    public void setsr_no(String sr_no) {
        this.sr_no = sr_no;
    }

    public String gettopic() {
        return topic;
    }

    public void settopic(String topic) {
        this.topic = topic;
    }

    public TopicsListDataProvider(String sr_no, String topic) {
        this.sr_no = sr_no;
        this.topic = topic;

        // Every construction writes a warning-level log line under the AppDebug tag.
        Log.w("AppDebug", "ReadingsListProvider Class accessed");
    }
}
