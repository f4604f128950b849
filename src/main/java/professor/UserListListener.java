/*
 * Reacts to a combo box selection by enabling main's save button and question field and, for list
 * indices 1 to 4, storing that index as main.questType and showing the matching panel.
 */
package professor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class UserListListener implements ItemListener {

    /**
     * Must be assigned before the first event, since itemStateChanged reads it on every selection.
     */
    public Main main;

    public void itemStateChanged(ItemEvent evt)  {
        JComboBox cmbType = (JComboBox) evt.getSource();
        // Only SELECTED events act; the DESELECTED event fired for the previous item reaches the
        // empty branch.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
               main.btnSaveQues.setEnabled(true);
               int selection = cmbType.getSelectedIndex();
               main.txtQuestion.setEnabled(true);
               // Index 0 or any index above 4 only enables the controls and leaves questType and
               // the panel unchanged; for example, index 3 sets questType to 3 and calls
               // getPanel(3).
               if (selection == 1) 
               {
                   main.questType = 1;
                   main.getPanel(1);
               } 
               else if (selection == 2) 
               {                                
                   main.questType = 2;
                   main.getPanel(2);
               } else if (selection == 3) {
                   main.questType = 3;
                   main.getPanel(3);
               }
               else if (selection == 4) 
               {                                
                   main.questType = 4;
                   main.getPanel(4);
               } 
           }
           else if (evt.getStateChange() == ItemEvent.DESELECTED) {}
    }
}
