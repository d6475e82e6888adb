/*
 * Gathers validJTF text-field validators through push and reports whether every registered field
 * passes its own validateComponent check.
 */
package validator;

import java.util.ArrayList;

import javax.swing.JFrame;

public class resultValidator {

    ArrayList<validJTF> jtfList = new ArrayList<>();

    public boolean getStatusCorrect() {
        // True only if no field fails, and true when none were pushed. The stream stops at the
        // first failing field, so later fields show no error dialog.
        return jtfList.stream().noneMatch(jtf -> !jtf.validateComponent());
    }
    
    public void push(validJTF valid) {
        jtfList.add(valid);
    }

    JFrame frm;
    boolean isRequired;
    int minSize;
    String name;

    public void addContraints(JFrame frm, boolean isRequired, int minSize, String name) {
        this.frm = frm;
        this.isRequired = isRequired;
        this.minSize = minSize;
        this.name = name;
    }
}
