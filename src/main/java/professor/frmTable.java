/*
 * Keeps the questions of the test being edited in three parallel stores that share one row order:
 * realModel holds all nine fields, mainModel (the model of the visible tblTest) holds five of
 * them, and questList holds the original String arrays. addToTable, insertRow, removeRow and
 * resetRow each change all three together, and insertRow and removeRow then renumber column 0 from
 * 1. A double click on a visible row reads the full fields back from realModel and hands them to
 * the Main window in the main field, which must be set first.
 */
package professor;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.AbstractList;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

public class frmTable extends JFrame {
    // realModel keeps every field of a question, mainModel only the columns shown in tblTest
    public JTable realTable;
    /**
     * Owning window whose cmbType, questnum, setQuestion and setQuestionNum are driven by a double
     * click; the constructor leaves it null.
     */
    public Main main;
    public DefaultTableModel realModel,mainModel;
    /**
     * Raw list of the String[] rows, kept in the same order as both table models so one index
     * addresses all three.
     */
    public AbstractList questList;
    public frmTable() {
        realTable=new JTable();
        realModel=new DefaultTableModel();
        mainModel=new DefaultTableModel();
        questList=new Vector();        
        initComponents();
        // The relative name resolves against the professor package of this class.
        ImageIcon newIcon=new ImageIcon(this.getClass().getResource("doc.png"));
        Image newImage=newIcon.getImage();
        this.setIconImage(newImage);
        // Clears any columns first so the nine added below map to indices 0 to 8, which the other
        // methods hard-code.
        realModel.setColumnCount(0);
        realModel.addColumn("#");
        realModel.addColumn("type");
        realModel.addColumn("quest");
        realModel.addColumn("a");
        realModel.addColumn("b");
        realModel.addColumn("c");
        realModel.addColumn("d");
        realModel.addColumn("answer");
        realModel.addColumn("points");
        realTable.setModel(realModel);
        // Replaces the model made above with tblTest's own, so rows added through mainModel appear
        // on screen.
        mainModel=(DefaultTableModel) tblTest.getModel();
        this.setTitle("Untitled Test");
    }
    /**
     * Expects nine fields in realModel column order; only indices 1, 2, 7 and 8 are copied to the
     * visible table.
     */
    public void addToTable(String newOb[]){
        System.out.println("add Row");
        realModel.addRow(newOb);
        String quesType="";
        String points="";
        String question="";
        String answer="";
        quesType=newOb[1];
        question=newOb[2];
        answer=newOb[7];
        points=newOb[8];
        questList.add(newOb);
        // Numbers the new row from the count before adding: with 3 rows shown it becomes "4".
        // Column 0 of realModel keeps whatever newOb[0] held.
        int rowNow=mainModel.getRowCount()+1;
        String mainAdd[]={Integer.toString(rowNow),quesType,question,answer,points};
        mainModel.addRow(mainAdd);
    }
    /**
     * rowNow is one-based; the guard keeps it within the visible row count.
     */
    public void removeRow(int rowNow){
        if(rowNow-1<mainModel.getRowCount() && mainModel.getRowCount()>0){
            realModel.removeRow(rowNow-1);
            mainModel.removeRow(rowNow-1);
            questList.remove(rowNow-1);
            // renumber the remaining rows
            int rowCount=tblTest.getRowCount();
            // After removing row 2 of 4, the three survivors are renumbered 1, 2, 3 in both
            // tables.
            for(int i=0;i<rowCount;i++){
                tblTest.setValueAt(Integer.toString(i+1), i, 0);
                realTable.setValueAt(Integer.toString(i+1), i, 0);
            }
        }
    }
    public void insertRow(int rowNow,String arrayIn[]){
        // Picks number, type, question, answer and points out of the nine fields to match
        // tblTest's five columns.
        String newArray[]={arrayIn[0],arrayIn[1],arrayIn[2],arrayIn[7],arrayIn[8]};
        // Inserts before the current row rowNow, pushing it and later rows down one place in each
        // store.
        mainModel.insertRow(rowNow-1,newArray);
        realModel.insertRow(rowNow-1, arrayIn);
        questList.add(rowNow-1, arrayIn);
        int rowCount=tblTest.getRowCount();
        for(int i=0;i<rowCount;i++){
            tblTest.setValueAt(Integer.toString(i+1), i, 0);
            realTable.setValueAt(Integer.toString(i+1), i, 0);
        }
    }
    /**
     * newOb[0] carries the one-based row number as a string; a non-numeric value makes parseInt
     * throw before anything changes.
     */
    public void resetRow(String newOb[]){
        System.out.println("Reset Row");
        String ansA="";
        String quesType="";
        String ansB="";
        String ansC="";
        String ansD="";
        String points="";
        String question="";
        String answer="";
        quesType=newOb[1];
        question=newOb[2];
        ansA=newOb[3];
        ansB=newOb[4];
        ansC=newOb[5];
        ansD=newOb[6];
        answer=newOb[7];
        points=newOb[8];
        String saysRow=newOb[0];
        int editRow=Integer.parseInt(saysRow)-1;
        realTable.setValueAt(quesType, editRow, 1);
        realTable.setValueAt(question, editRow, 2);
        realTable.setValueAt(ansA, editRow, 3);
        realTable.setValueAt(ansB, editRow, 4);
        realTable.setValueAt(ansC, editRow, 5);
        realTable.setValueAt(ansD, editRow, 6);
        realTable.setValueAt(answer, editRow, 7);
        realTable.setValueAt(points, editRow, 8);
        realModel.setValueAt(quesType, editRow, 1);
        realModel.setValueAt(question, editRow, 2);
        realModel.setValueAt(ansA, editRow, 3);
        realModel.setValueAt(ansB, editRow, 4);
        realModel.setValueAt(ansC, editRow, 5);
        realModel.setValueAt(ansD, editRow, 6);
        realModel.setValueAt(answer, editRow, 7);
        realModel.setValueAt(points, editRow, 8);
        // In the visible table the answer sits at index 3 and the points at index 4, not at 7 and
        // 8 as in the full model.
        tblTest.setValueAt(quesType, editRow, 1);
        tblTest.setValueAt(question, editRow, 2);
        tblTest.setValueAt(answer, editRow, 3);
        tblTest.setValueAt(points, editRow, 4);
        mainModel.setValueAt(quesType, editRow, 1);
        mainModel.setValueAt(question, editRow, 2);
        mainModel.setValueAt(answer, editRow, 3);
        mainModel.setValueAt(points, editRow, 4);
        String oldRow[]=(String[])questList.get(editRow);
        // Removes the stored array by reference rather than by index, then puts the new array at
        // the same position.
        questList.remove(oldRow);
        questList.add(editRow, newOb);
    }
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        tblTest = new JTable();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();

        // The window's close button does nothing, so the frame stays open until code hides or
        // disposes it.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        tblTest.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "#", "Type", "Question", "Answer", "Points"
            }
        ) {
            // Every column is reported as String, matching the String arrays added by the other
            // methods.
            Class[] types = new Class [] {
                String.class, String.class, String.class, String.class, String.class
            };
            // The number and type columns cannot be edited in place; question, answer and points
            // can.
            boolean[] canEdit = new boolean [] {
                false, false, true, true, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tblTest.setToolTipText("Displaying currents test's questions");
        tblTest.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tblTestMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tblTest);
        // Fixes the number and points columns at 50 pixels so the question column takes the extra
        // width.
        tblTest.getColumnModel().getColumn(0).setMinWidth(50);
        tblTest.getColumnModel().getColumn(0).setPreferredWidth(50);
        tblTest.getColumnModel().getColumn(0).setMaxWidth(50);
        tblTest.getColumnModel().getColumn(4).setMinWidth(50);
        tblTest.getColumnModel().getColumn(4).setPreferredWidth(50);
        tblTest.getColumnModel().getColumn(4).setMaxWidth(50);

        jLabel1.setFont(new Font("Tahoma", Font.BOLD, 24));
        jLabel1.setText("Current Questions in Test");

        // A leading slash makes the path start at the classpath root rather than at this package.
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/professor/pictures/check.png")));

        jLabel3.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel3.setText("\"Double Click\" row to show it in the main window");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 611, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(33, 33, 33)
                        .addComponent(jLabel2)
                        .addGap(78, 78, 78)
                        .addComponent(jLabel1))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(64, 64, 64)
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 363, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 56, Short.MAX_VALUE)
                    .addComponent(jLabel1))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 305, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jLabel3)
                .addGap(13, 13, 13))
        );
        pack();
    }
    /**
     * Only a double click on a table with rows acts; single clicks just select.
     */
    private void tblTestMouseClicked(MouseEvent evt) {
        if(tblTest.getRowCount()>0){
            if(evt.getClickCount()==2){
                int rowSelected=tblTest.getSelectedRow();
                // main must be set before a double click arrives. questnum is one-based, the row
                // zero-based.
                main.questnum=rowSelected+1;
                // Reads from realModel because tblTest lacks the four choice columns. Row indices
                // agree because both models change together.
                String question=(String)realModel.getValueAt(rowSelected,2);
                String type=(String)realModel.getValueAt(rowSelected,1);
                String ansA=(String)realModel.getValueAt(rowSelected,3);
                String ansB=(String)realModel.getValueAt(rowSelected,4);
                String ansC=(String)realModel.getValueAt(rowSelected,5);
                String ansD=(String)realModel.getValueAt(rowSelected,6);
                String answer=(String)realModel.getValueAt(rowSelected,7);
                String points=(String)realModel.getValueAt(rowSelected,8);
                // Selecting the type, as Next and Previous do, makes Save Question read its panel.
                main.cmbType.setSelectedIndex(Integer.parseInt(type));
                // The first slot is left empty; the row number reaches Main through questnum
                // instead.
                String arrayNow[]={"",type,question,ansA,ansB,ansC,ansD,answer,points};
                main.setQuestion(arrayNow);
                main.setQuestionNum();
            }
        }
    }
    /**
     * Opens this frame on its own on the Swing event thread.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new frmTable().setVisible(true);
            }
        });
    }
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JScrollPane jScrollPane1;
    /**
     * Public so other classes can read and select rows of the visible table.
     */
    public JTable tblTest;
}
