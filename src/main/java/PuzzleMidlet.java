/*
 * MIDlet for a number-grid puzzle. startApp loads resources and the theme, builds the main form
 * and the board, adds commands, and schedules a StartupTask three seconds later. initBoard takes a
 * generated solution with totals in row 6 and column 6, blanks the cells holding the values
 * HiddenValuePicker chose, and wraps the 6x6 play area plus the totals in a grid model and view.
 * The board, solution and user answers live in static fields that the grid classes reach through
 * static accessors. onCommand dispatches New, Check and Help.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * Main class of the application.
 */
public class PuzzleMidlet extends MIDlet
        implements CommandHandler {

    /**
     * Row-major copy of the 6x6 play area at indices 0 to 35, with the hidden values set to 0.
     */
    private int[] flatCells;
    private UiForm mainForm;
    private UiForm footerForm;
    private UiImage gameImage;
    private UiLabel bottomBar;
    private OptionsPanel optionsPanel;
    private Timer timer;
    private static final String[] blanks = {"", "", "", "", "", "", ""};
    private static int[][] solution;
    private static int[] hiddenValues;
    /**
     * Text entered per cell; null means the player has not filled that cell.
     */
    private static String[][] userAnswers;
    private static GridView gameView;
    private static GridModel gameModel;
    private static Object[][] board;
    private static Vector cellHistory;

    /**
     * Starts the application.
     */
    public void startApp() {
        DisplayManager.init(this);
        try {
            ResourceFile res = ResourceFile.open("/Kangrid.res");

            gameImage = res.getImage("gg");

            // An IOException is ignored here, which leaves gameImage null and the theme unset.
            ThemeManager.getInstance().setTheme(res.getTheme(res.getThemeNames()[0]));
        } catch (IOException e) {
        }
        this.mainForm = new UiForm("Kangrid");
        this.mainForm.setLayout(new EdgeLayout());

        initBoard();

        this.optionsPanel = new OptionsPanel();
        this.optionsPanel.setVisible(false);

        this.mainForm.addPanel(this.optionsPanel);

        this.mainForm.addCommand(new UiCommand("Help"));
        this.mainForm.addCommand(new ExitCommand(this, "Exit"));
        this.mainForm.addCommand(new UiCommand("New"));
        this.mainForm.addCommand(new UiCommand("Check"));
        this.mainForm.setCommandHandler(this);
        this.timer = new Timer();
        // StartupTask runs once on the timer thread after 3000 ms.
        this.timer.schedule(new StartupTask(this), 3000L);

        createFooter();
    }

    public void initBoard() {
        CellLayout layout = new CellLayout(1, 1);

        solution = SolutionGenerator.generate();
        hiddenValues = HiddenValuePicker.pick();
        cellHistory = new Vector(12);
        int index = 0;
        int k = 0;
        // Copies the first 6 rows and 6 columns of solution row by row, so solution[1][0] lands at
        // index 6.
        for(flatCells = new int[49]; k < 6; k++)
        {
            for (int l = 0; l < 6; l++)
            {
                flatCells[index] = solution[k][l];
                index++;
            }
        }


        // For each of the 12 hidden values, the first cell still holding that value becomes 0. If
        // a value occurs twice only one copy is cleared, and a value that is not found clears
        // nothing.
        for(k = 0; k < 12; k++) {
            for(int l = 0; l < 36; l++) {
                if(hiddenValues[k] == flatCells[l]) {
                    flatCells[l] = 0;
                    break;
                }

            }
        }


        int i=0;
        board = new Object[7][7];
        // Refills the 6x6 area in the same row-major order it was flattened, so board[x][y] is
        // solution[x][y] or 0.
        for(int x = 0; x < 6; x++)
        {
            for (int y = 0; y < 6; y++)
            {
                //hidden values were set to 0 above
                board[x][y] = new Integer(flatCells[i]);
                i++;
            }
        }

        //copying the totals of the last row
        for(int m =0; m < 6;m++)
        {
            board[6][m] = new Integer(solution[6][m]);
        }
        //copying the totals of the last column
        for(int m =0; m < 6;m++)
        {
            board[m][6] = new Integer(solution[m][6]);
        }

        gameModel = new PuzzleGridModel(this, blanks, board);
        // A new answer grid comes with each board, so a new game starts with every cell null.
        userAnswers = new String[7][7];

        gameView = new PuzzleGridView(this, gameModel, false);
        gameView.setAlignment(UiComponent.CENTER);
        gameView.setEditable(true);

        CellConstraint constraint = CellLayout.createConstraint();
        constraint.setWidthPercent(100);
        constraint.setHeightPercent(100);
        constraint.setVerticalAlign(UiComponent.CENTER);
        constraint.setHorizontalAlign(UiComponent.CENTER);

        Panel panel = new Panel();
        panel.setLayout(layout);
        panel.addComponent(constraint, gameView);
        this.mainForm.addComponent("Center", panel);
    }

    /**
     * Pauses the application.
     */
    public void pauseApp() {
    }

    /**
     * Called when the application is destroyed.
     * @param unconditional indicates unconditional exit
     */
    public void destroyApp(boolean unconditional) {
    }


    /** Called by the UI framework when the user activates a
     * command.
     * @param event the command event.
     */
    public void onCommand(CommandEvent event) {
        // Commands are matched by name; Exit is an ExitCommand and is not dispatched here.
        UiCommand cmd = event.getCommand();
        if(cmd.getName().equals("New"))
        {
            newGame();
        }
        else if(cmd.getName().equals("Check"))
        {
             checkAnswers();
        }
        else if(cmd.getName().equals("Help"))
        {
            MessageDialog.showMessage("", "Fill in the empty squares with numbers in the range 1 - 36 without repeating. The last row and column shows totals for both rows columns", 4, null, "Ok", null);
        }
    }

    /**
     * The form is cleared first so that initBoard's new grid panel replaces the old one instead of
     * being added beside it.
     */
    public void newGame()
    {
        this.mainForm.removeAll();
        initBoard();
    }


    /** Creates the footer form showing the game logo.
     */
    public void createFooter() {
        this.footerForm = new UiForm();
        this.footerForm.setLayout(new EdgeLayout());
        int width = 80;
        float scale = 0.9F;
        // The logo is transformed with scale 0.9 and width 80 before it becomes the label icon.
        UiImage scaledImg = UiGraphics.transformImage(this.gameImage, scale, width, 0);
        this.bottomBar = new UiLabel(scaledImg);
        this.bottomBar.setTextPosition(UiComponent.CENTER);

        this.bottomBar.setText("Kangrid");
        this.bottomBar.setGap(10);
        this.bottomBar.setMargin(2);

        LineBorder border =
                LineBorder.create(64, 1, 16);
        this.bottomBar.getStyle().setBorder(border);

        this.footerForm.addComponent("South", this.bottomBar);
        this.footerForm.show();
    }

    /**
     * Counts null answers among the 36 play cells and stops with a message if more than 24 are
     * empty. It then counts cells whose parsed answer equals the solution, and only a count of
     * exactly 12 shows the congratulation dialog and starts a new game. A non-numeric answer makes
     * parseInt throw NumberFormatException.
     */
    public void checkAnswers()
    {
       int emptyCells = 0;
       for(int i =0; i < 6;i++)
       {
           for(int j=0;j<6;j++)
           {
              if(userAnswers[i][j] == null)
              {
                emptyCells++;
              }
            }
       }
       System.out.println(emptyCells);
       if(emptyCells > 24)
       {
           showMessage("Please fill all boxes");
           return;
       }
       System.out.println("start q");
       int count = 0;
       for(int i =0; i < 6;i++)
       {
           for(int j =0; j < 6; j++)
           {
               if(userAnswers[i][j] != null && Integer.parseInt(userAnswers[i][j]) == solution[i][j])
               {
                   count++;
               }
           }
       }
      System.out.println("pass q");
      if(count == 12)
      {
          MessageDialog alert = new MessageDialog();
          alert.setTimeout(3000L);
          alert.setAlignment(UiComponent.CENTER);

        UiLabel alertText = new UiLabel("Alert");
        alertText.getStyle().setForeground(16777215);

        UiLabel congratsText = new UiLabel("Congrats. ");
        congratsText.getStyle().setBackground(0);

        alert.addContent(alertText);
        alert.addContent(congratsText);
        alert.show("Center", true);

           newGame();
      }
    }

    /**
     * Shows the message in a centred dialog that closes after 3000 ms.
     */
    private static void showMessage(String message)
    {
          MessageDialog alert = new MessageDialog();
          alert.setTimeout(3000L);
          alert.setAlignment(UiComponent.CENTER);

        UiLabel alertMessageText = new UiLabel(message);
        alertMessageText.getStyle().setBackground(0);

        alert.addContent(alertMessageText);
        alert.show("Center", true);
    }

    static String[][] getUserAnswers() {
        return userAnswers;
    }

    static Vector getCellHistory() {
        return cellHistory;
    }

    /**
     * The midlet argument is not used.
     */
    static void showMessageFor(PuzzleMidlet puzzleMidlet,String message) {
        showMessage(message);
    }

    static int[] getFlatCells(PuzzleMidlet puzzleMidlet) {
        return puzzleMidlet.flatCells;
    }

    static UiForm getMainForm(PuzzleMidlet puzzleMidlet) {
        return puzzleMidlet.mainForm;
    }

}
