/*
 * Panel for a true/false question: an answer box whose first item is a placeholder, and a points
 * box from POINTS, both public so the editor can read them.
 */
package professor;

import javax.swing.JComboBox;

/**
 * Input panel for a true/false question: the right answer and the worth.
 */
public class pnlTrueFalse extends pnlBlank {
    public JComboBox<String> cmbAnswer;
    public JComboBox<String> cmbAmount;

    public pnlTrueFalse() {
        initComponents();
    }

    private void initComponents() {
        // Item 0 is the placeholder that clear() selects and Save Question counts as not chosen.
        cmbAnswer = addRow("Answer:", new JComboBox<>(new String[] {"Select Answer", "True", "False"}), 20, 130);
        cmbAmount = addRow("Points:", new JComboBox<>(POINTS), 60, 130);
    }
}
