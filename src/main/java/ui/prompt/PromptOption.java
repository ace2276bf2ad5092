/*
 * Serializable prompt option that can form a tree through its parent and children links. Equality
 * and hashing cover the scalar fields, title and description, but not parent or children, so tree
 * position never affects comparison.
 */
package ui.prompt;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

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
     * Equal options hold the same fields that hashCode folds in, so that equal options hash alike.
     */
    @Override
    @SuppressLint({"ERADICATE_INCONSISTENT_SUBCLASS_PARAMETER_ANNOTATION"})
    public final boolean equals(Object obj) {
        if (!(obj instanceof PromptOption)) {
            // For a non-PromptOption, including null, this falls back to Object identity and so
            // yields false.
            return super.equals(obj);
        }
        PromptOption other = (PromptOption) obj;
        return this.type == other.type && this.key == other.key && this.iconRes == other.iconRes
                && this.enabled == other.enabled && this.order == other.order
                && Objects.equals(this.title, other.title) && Objects.equals(this.description, other.description);
    }

    @Override
    public final int hashCode() {
        // Key is offset by 403, then each field is folded in with a factor of 31, wrapping on int
        // overflow. With all scalars zero and both strings null the hash is 403 × 31⁴ = 372178963.
        // A null title or description adds no step.
        int hashCode = ((((((((this.key + 403) * 31) + this.iconRes) * 31) + (this.enabled ? 1 : 0)) * 31) + this.order) * 31) + this.type;
        String str = this.title;
        if (str != null) {
            hashCode = (hashCode * 31) + str.hashCode();
        }
        String str2 = this.description;
        return str2 != null ? (hashCode * 31) + str2.hashCode() : hashCode;
    }
}
