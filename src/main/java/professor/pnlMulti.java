/*
 * Panel for a multiple choice question: four choice fields, an answer box and a points box, each
 * added through pnlBlank's addRow and kept in public fields that the editor reads and fills.
 */
package professor;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Input panel for a multiple choice question: choices A to D, the right choice and the worth.
 */
public class pnlMulti extends pnlBlank {
    /**
     * Each field sits on the row labelled with its letter, which is the letter that cmbAnswer
     * offers for it.
     */
    public JTextField txtA, txtB, txtC, txtD;
    public JComboBox<String> cmbAnswer;
    public JComboBox<String> cmbAmount;

    public pnlMulti() {
        initComponents();
    }

    private void initComponents() {
        txtA = addRow("A:", new JTextField(), 20, 450);
        txtB = addRow("B:", new JTextField(), 55, 450);
        txtC = addRow("C:", new JTextField(), 90, 450);
        txtD = addRow("D:", new JTextField(), 125, 450);
        // Item 0 is the placeholder that clear() selects and Save Question counts as not chosen.
        cmbAnswer = addRow("Answer:", new JComboBox<>(new String[] {"Select Answer", "A", "B", "C", "D"}), 170, 130);
        cmbAmount = addRow("Points:", new JComboBox<>(POINTS), 205, 130);
    }
}
