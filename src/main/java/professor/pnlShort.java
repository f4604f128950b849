/*
 * Panel for a short answer question: holds only a points box from POINTS, since the student writes
 * the answer.
 */
package professor;

import javax.swing.JComboBox;

/**
 * Input panel for a short answer question: only its worth is chosen, the answer is written by the
 * student.
 */
public class pnlShort extends pnlBlank {
    public JComboBox<String> cmbAmount;

    public pnlShort() {
        initComponents();
    }

    private void initComponents() {
        cmbAmount = addRow("Points:", new JComboBox<>(POINTS), 20, 130);
    }
}
