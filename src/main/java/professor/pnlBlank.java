package professor;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class pnlBlank extends JPanel {
    /**
     * The points a question can be worth, for each input panel's cmbAmount. Item 0 is the
     * placeholder that clear() selects and Save Question counts as not chosen.
     */
    static final String[] POINTS = {"Select Points", "1", "2", "3", "4", "5", "10"};

    public pnlBlank() {
        initComponents();
    }

    private void initComponents() { 
        // With no layout manager, each added component must set its own bounds.
        setLayout(null);
    }

    /**
     * Adds a labelled row to an input panel: the label on the left, the field of the given width
     * beside it. Returns the field.
     */
    <T extends JComponent> T addRow(String label, T field, int y, int width) {
        JLabel name = new JLabel(label);
        name.setBounds(20, y, 80, 25);
        add(name);
        field.setBounds(100, y, width, 25);
        add(field);
        return field;
    }
}
