/*
 * Checks moving through a test and changing it. Each test builds a fresh Main, enters questions
 * with Gui.fillTest, then acts as a user would by clicking buttons or double-clicking a table row.
 * It reads back questnum, the editor's fields and both table models on the event thread. All
 * windows are disposed after each test, so the next test never finds a window or dialog left over
 * from this one.
 */
package professor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Moving through a test and changing it: the table's double click, Save Question, Delete, Close. */
class EditingTest {

    @AfterEach
    void close() throws Exception {
        Gui.disposeAll();
    }

    /**
     * Selects the row first, then sends a click with a click count of 2 straight to the table; row
     * is zero-based, so row 1 is question 2.
     */
    private static void doubleClick(int row) throws Exception {
        Gui.run(() -> {
            frmTable table = Main.frmtable;
            table.tblTest.setRowSelectionInterval(row, row);
            table.tblTest.dispatchEvent(new MouseEvent(table.tblTest, MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, 5, 5, 2, false));
        });
    }

    private static String shownQuestion(Main main) throws Exception {
        // Saved questions carry a trailing space, so the expected texts end with one.
        return Gui.get(() -> main.txtQuestion.getText());
    }

    @Test
    void doubleClickShowsARowUnderItsOwnNumber() throws Exception {
        Main main = Gui.get(Main::new);
        Gui.fillTest(main, 4);
        doubleClick(1);
        // Row 1 holds the true/false question from fillTest, so its panel is the one shown.
        assertEquals(2, main.questnum);
        assertEquals("The sky is green ", shownQuestion(main));
        assertTrue(Main.truefalse.isVisible());
        Gui.run(() -> Gui.click(main, "Next"));
        assertEquals(3, main.questnum);
        assertEquals("Paris is the capital of ____ ", shownQuestion(main));

        // An edit after a double click rewrites that row, read from the panel of its own type.
        doubleClick(1);
        // Changing the answer from False to True and saving must replace row 1 in place; the row
        // count staying at 4 shows that no row was added.
        Gui.run(() -> {
            Main.truefalse.cmbAnswer.setSelectedItem("True");
            Gui.click(main, "Save Question");
        });
        assertEquals(4, Main.frmtable.realModel.getRowCount());
        assertEquals("True", Gui.row(1)[7]);

    }

    @Test
    void doubleClickShowsTheOnlyRow() throws Exception {
        Main main = Gui.get(Main::new);
        Gui.fillTest(main, 1);
        // The draft text must be replaced by the row's question even when the table has only one
        // row.
        Gui.run(() -> main.txtQuestion.setText("draft"));
        doubleClick(0);
        assertEquals(1, main.questnum);
        assertEquals("What is 2+2? ", shownQuestion(main));
    }

    @Test
    void saveQuestionRewritesTheFirstMiddleAndLastQuestion() throws Exception {
        Main main = Gui.get(Main::new);
        Gui.fillTest(main, 4);
        // fillTest leaves questnum at 5, one past the last question, so each Previous steps to
        // number and the save rewrites row number - 1, from the last row down to the first.
        for (int number = 4; number >= 1; number--) {
            Gui.run(() -> {
                Gui.click(main, "Previous");
                // Reads questnum inside the lambda because number changes in the loop and cannot
                // be captured; here it always equals number.
                main.txtQuestion.setText("Edited " + main.questnum);
                Gui.click(main, "Save Question");
            });
            assertEquals(4, Main.frmtable.realModel.getRowCount());
            assertEquals("Edited " + number + " ", Gui.row(number - 1)[2]);
            assertEquals("Edited " + number + " ", Main.frmtable.mainModel.getValueAt(number - 1, 2));
        }
    }

    @Test
    void insertPutsAQuestionAtTheCurrentNumber() throws Exception {
        Main main = Gui.get(Main::new);
        Gui.fillTest(main, 2);
        Gui.run(() -> {
            Gui.click(main, "Previous");
            // fillTest left questnum at 3 and Previous made it 2, so the insert goes in at row 1
            // and the true/false question moves down to row 2.
            Gui.click(main, "INsert Question at Current location");
            main.cmbType.setSelectedIndex(4);
            main.txtQuestion.setText("Inserted");
            Main.shorty.cmbAmount.setSelectedItem("5");
            Gui.click(main, "Save Question");
        });
        assertEquals(3, Main.frmtable.realModel.getRowCount());
        assertArrayEquals(new String[] {"2", "4", "Inserted ", " ", " ", " ", " ", " ", "5"}, Gui.row(1));
        // mainModel renumbers the moved row to 3, while column 1 of the inserted row holds its
        // type, 4 for short answer.
        assertEquals("3", Main.frmtable.mainModel.getValueAt(2, 0));
        assertEquals("The sky is green ", Gui.row(2)[2]);

        // The last question, now behind the inserted one, can still be edited.
        Gui.run(() -> {
            // Next steps from the inserted question 2 to question 3, which is the row that moved.
            Gui.click(main, "Next");
            main.txtQuestion.setText("Edited");
            Gui.click(main, "Save Question");
        });
        assertEquals("Edited ", Gui.row(2)[2]);
    }

    @Test
    void deleteStepsBackToTheQuestionBefore() throws Exception {
        Main main = Gui.get(Main::new);
        Gui.fillTest(main, 2);
        Gui.run(() -> {
            Gui.click(main, "Previous");
            // Deleting question 2 of 2 leaves one row and one list entry, and the editor goes back
            // to question 1.
            Gui.click(main, "Delete Question");
        });
        assertEquals(1, Main.frmtable.realModel.getRowCount());
        assertEquals(1, Main.frmtable.questList.size());
        assertEquals(1, main.questnum);
        assertEquals("What is 2+2? ", shownQuestion(main));
    }

    @Test
    void closeEndsTheProgram() throws Exception {
        Main main = Gui.get(Main::new);
        SecurityManager before = System.getSecurityManager();
        // Allows every permission except exit, which becomes a SecurityException carrying the
        // status, so System.exit cannot end the test run.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The exception thrown on the event thread reaches the test wrapped by invokeAndWait;
            // its message shows that the status passed to exit was 0.
            InvocationTargetException exit = assertThrows(InvocationTargetException.class,
                    () -> Gui.run(() -> Gui.click(main, "Close")));
            assertEquals("exit 0", exit.getCause().getMessage());
        } finally {
            // Restored in finally, so later tests run under the previous manager whatever the
            // outcome.
            System.setSecurityManager(before);
        }
    }
}
