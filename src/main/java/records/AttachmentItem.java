package records;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One question of a survey: its title, the options it offers (null for a text question) and the
 * user's answer.
 */
public class AttachmentItem implements Serializable {
    public long id;
    public int type;
    public String title;
    public ArrayList<String> options;
    public String answer;

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
