package ui.prompt;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Option row for the prompt list; children and parent link options into a tree.
 */
public class PromptOption implements Serializable {
    public String description;
    public boolean enabled;
    public int iconRes;
    public ArrayList<PromptOption> children;
    public int key;
    public PromptOption parent;
    public String title;
    public int order;
    public int type;

    /**
     * Equality looks only at type, so two options of the same type are equal whatever their other
     * fields hold.
     */
    @Override
    @SuppressLint({"ERADICATE_INCONSISTENT_SUBCLASS_PARAMETER_ANNOTATION"})
    public final boolean equals(Object obj) {
        return (obj instanceof PromptOption) ? this.type == ((PromptOption) obj).type : super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the multiplier 31, and a null title or description is
        // skipped.
        int hashCode = ((((((((this.key + 403) * 31) + this.iconRes) * 31) + (this.enabled ? 1 : 0)) * 31) + this.order) * 31) + this.type;
        String str = this.title;
        if (str != null) {
            hashCode = (hashCode * 31) + str.hashCode();
        }
        String str2 = this.description;
        return str2 != null ? (hashCode * 31) + str2.hashCode() : hashCode;
    }
}
