/*
 * Checks the question editor through Gui: which panel each choice in the type box shows, what Save
 * Question stores in realModel for each type or refuses, what Create new Test resets, and the
 * summary that Test Info shows. Questions are entered with Gui.fillTest, and rows are read with
 * Gui.row.
 */
package professor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The question editor: type panels, Save Question and Test Info. */
class EditorTest {

    @AfterEach
    void close() throws Exception {
        Gui.disposeAll();
    }

    @Test
    void choosingATypeShowsItsPanel() throws Exception {
        Main main = Gui.get(Main::new);
        // In type-box order: index 1 is multiple choice, 2 true/false, 3 fill in the blank and 4
        // short answer.
        JPanel[] panels = {Main.multi, Main.truefalse, Main.fill, Main.shorty};
        for (int type = 1; type <= 4; type++) {
            // Copied because the lambda needs an effectively final value.
            int chosen = type;
            Gui.run(() -> main.cmbType.setSelectedIndex(chosen));
            assertEquals(type, main.questType);
            for (int i = 0; i < 4; i++) {
                // Exactly one panel, the one for the chosen type, must be visible.
                assertEquals(i == type - 1, panels[i].isVisible(), "panel " + i + " for type " + type);
            }
        }
        assertTrue(main.btnSaveQues.isEnabled());
    }

    @Test
    void saveQuestionStoresEachTypeAndRefusesABlankField() throws Exception {
        Main main = Gui.get(Main::new);
        // Choice D is left blank, so saving shows one warning and adds no row.
        List<String> warnings = Gui.answering(() -> {
            main.cmbType.setSelectedIndex(1);
            main.txtQuestion.setText("Blank choice D");
            Main.multi.txtA.setText("a");
            Main.multi.txtB.setText("b");
            Main.multi.txtC.setText("c");
            Main.multi.cmbAnswer.setSelectedIndex(1);
            Main.multi.cmbAmount.setSelectedIndex(1);
            Gui.click(main, "Save Question");
        });
        assertEquals(List.of("You have left a field(s) blank.\nPlease retry again."), warnings);
        assertEquals(0, Main.frmtable.realModel.getRowCount());

        Gui.run(() -> Main.multi.txtA.setText(""));
        Gui.fillTest(main, 4);
        assertEquals(4, Main.frmtable.realModel.getRowCount());
        assertArrayEquals(new String[] {"1", "1", "What is 2+2? ", "3", "4", "5", "6", "B", "2"}, Gui.row(0));
        // Types other than multiple choice store a single space in the four choice columns, and
        // short answer also stores one in the answer column.
        assertArrayEquals(new String[] {"2", "2", "The sky is green ", " ", " ", " ", " ", "False", "1"}, Gui.row(1));
        assertArrayEquals(new String[] {"3", "3", "Paris is the capital of ____ ", " ", " ", " ", " ", "France", "3"}, Gui.row(2));
        assertArrayEquals(new String[] {"4", "4", "Explain gravity ", " ", " ", " ", " ", " ", "10"}, Gui.row(3));
        // Four saves from question 1 leave questnum at 5, ready for the next question.
        assertEquals(5, main.questnum);
    }

    @Test
    void newEmptiesTheTableAndStartsAgainAtQuestionOne() throws Exception {
        Main main = Gui.get(Main::new);
        Gui.fillTest(main, 2);
        Gui.run(() -> Gui.click(main, "Create new Test"));
        assertEquals(0, Main.frmtable.realModel.getRowCount());
        assertEquals(0, Main.frmtable.mainModel.getRowCount());
        assertEquals(1, main.questnum);
        // Numbering starts again: the first row after Create new Test is number 1.
        Gui.fillTest(main, 1);
        assertEquals("1", Gui.row(0)[0]);
        assertEquals(2, main.questnum);
        assertEquals(1, Main.frmtable.questList.size());
    }

    @Test
    void testInfoCountsEachTypeAndThePoints() throws Exception {
        Main main = Gui.get(Main::new);
        Gui.fillTest(main, 4);
        // Set straight on main, off the event thread, before Test Info reads them.
        main.isTimed = true;
        main.timeLimit = "30";
        List<String> info = Gui.answering(() -> Gui.click(main, "Get Info about current test"));
        // Points are summed as a decimal, so 2 + 1 + 3 + 10 from fillTest gives 16.0; only the
        // timed setting was turned on, so every other setting line reads No.
        assertEquals("Number of Questions: 4\nTotal Points: 16.0\n"
                + "Number of Multiple Choice: 1\nNumber of True False: 1\n"
                + "Number of Fill in the Blank: 1\nNumber of Short Answer: 1\n"
                + "Timed: Yes(30 minutes)\nFullscreen: No\nPausable: No\nPrintable: No\n"
                + "Email: No\nVocab included: No", info.get(0));
    }
}
