/*
 * Panel for a fill in the blank question: adds an answer text field and a points box from the
 * shared POINTS list to the pnlBlank base, and keeps both in public fields that the editor and the
 * tests read.
 */
package professor;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Input panel for a fill in the blank question: the word that fills the blank and the worth.
 */
public class pnlFill extends pnlBlank {
    public JTextField txtAnswer;
    public JComboBox<String> cmbAmount;

    public pnlFill() {
        initComponents();
    }

    private void initComponents() {
        txtAnswer = addRow("Answer:", new JTextField(), 20, 450);
        cmbAmount = addRow("Points:", new JComboBox<>(POINTS), 60, 130);
    }
}
