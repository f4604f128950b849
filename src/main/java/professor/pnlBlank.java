package professor;

import javax.swing.JPanel;

public class pnlBlank extends JPanel {
    public pnlBlank() {
        initComponents();
    }

    private void initComponents() { 
        // With no layout manager, each added component must set its own bounds.
        setLayout(null);
    }
}
