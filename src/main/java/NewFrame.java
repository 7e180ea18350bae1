/*
 * Runs a Swing drill in division with remainder: the player picks a one-digit or two-digit
 * quotient mode, gets a random dividend and divisor, and types the quotient and remainder with
 * on-screen digit buttons. Every size and position is scaled from a 1366×768 design through
 * adjustscreen, findIconsizes and findtheposition, which leave their results in shared fields.
 * Play runs prepareScreenForplay, clearscreenForPlay and imagesrun, which draws the numbers and
 * starts a writeoperation thread; Enter starts an ending thread that checks and records the
 * answer. The givehelp runnables reveal worked explanations one step per arrow click. Per-divisor
 * tries and successes sit in 16 slots that HistoryData stores as comma-separated lines.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

class NewFrame extends JFrame implements ActionListener{
	
	public static final String APP_ID = "Fdiero6";
	
	/**
	 * Shared reader and writer of the history file; its methods fill and write the outer tries and
	 * successes arrays rather than holding counts of their own.
	 */
	public final HistoryData history = new HistoryData();
	
	/**
	 * Launcher values read once in the constructor and passed back unchanged to
	 * AppLauncher.returnToEnLoaderAndExit on every route back to the loader.
	 */
	private final int level;
	private final int case1;
	private final int page;
	private final int choice;
	private final int fromwhereLoader;
	private final int userId;
	
	public void readHistoryFile(){
		history.readhistoryfile();
	}
	
	/**
	 * Writes slots 1 to count-1 of tries and successes, one line each, so passing 17 writes all 16
	 * slots.
	 */
	public void writeHistoryFile(int count){
		  history.writehistoryfile(count);
	}
	
			
	/**
	 * Scale factors from the 1366×768 design to the real screen, set by adjustscreen before
	 * anything is sized; every layout call multiplies design coordinates by xpixel or ypixel.
	 */
	float ratio; 
	float xpixel;
	float ypixel;
	
	String filenameSt;
	private Formatter output;
	int fontSize;
	
	/**
	 * Output fields of findtheposition and findIconsizes. Each call overwrites them, so a caller
	 * must use the values before the next call, and the help threads call these methods too.
	 */
	int xpos, ypos, xwidth, yheight;
    int xIconWidth, yIconHeight;
    int screenW, screenH; 

	/**
	 * Per-slot history counts indexed 1 to 16, index 0 unused: slots 1–8 hold mode one and 9–16
	 * mode two, one slot per divisor 2–9. In mode two, slots 9–16 are copied down over 1–8 in
	 * memory, so 1–8 do not always hold mode-one data.
	 */
	int[]tries = new int[19];
	int[]successes = new int[19];
	/**
	 * Success rate per slot 1–8, where the value 2 stands for a slot with no tries yet.
	 */
	float[]probabilitycorrect = new float[19];
	/**
	 * Weighted lottery filled by thenumbersOfOperation: each entry is a slot number 1–8, repeated
	 * more often for weaker or less practised divisors.
	 */
	int []siratochoice = new int[1000];
	/**
	 * number1ofOp is the divisor (2–9) and number2ofOp the dividend, built as divisor × quotient +
	 * remainder; the previous pair is kept so the next draw differs.
	 */
	int number1ofOp, number2ofOp, theRemainder, theCounter;
	int previousnumber1ofOp, previousnumber2ofOp;
	int monades1ofOp, monades2ofOp;
	int decades1ofOp, decades2ofOp;
	/**
	 * theAnswer holds the last number typed into the selected slot; ending compares it with
	 * theRezult or theRemainder.
	 */
	int theRezult, theAnswer, theMonRezult, theDecRezult, thegivenanswer;
	/**
	 * postowrite is the slot that digits go into: 0 quotient, 1 remainder, 4–7 the cells of the
	 * multiplication check, and -1 for none, which leaves the digit buttons idle. gostep and
	 * gostep2 count arrow clicks in the two help sequences; thesellection is the mode, 1 or 2.
	 */
	int gostep, gostep2, ycoor, postowrite, thesellection;
	/**
	 * Per-slot digit buffers: thedigit[slot][1..3] holds typed digits in order with -1 meaning
	 * empty, alldigits[slot] counts them, and digitsofcase[slot] caps them, set in imagesrun to 3
	 * for the quotient, 2 for the remainder and 1 for each check cell.
	 */
	int [][]thedigit = new int [10][4];
	int []alldigits = new int [10];
	int []digitsofcase = new int [10];
	int thepro, theinstruction;
	/**
	 * Expected carry, units, tens and hundreds digits of the multiplication check, computed in
	 * writemethod and compared in writenumber.
	 */
	int kratoumeno, monades, decades, ekatontades;  
	
	int Level;	
	int fromwhere;
	
	JButton playb, exitb, exithelpb, exitinstructionsb, homeb, teacher1b, teacher2b, towriteb, instructions1b, instructions2b, instructions5b, instructions3b, instructions4b;
	JButton        gob, go2b;
	JButton        historyb, newhistoryb;
	JButton[]button;
	
	ImageIcon[]IconY, IconR, IconG;
	ImageIcon basenumIconW, basenumIconY, basenumIconR, basenumIconG, baseIcon,  goIcon;
	ImageIcon blueIcon, lightblueIcon, pinkIcon, instructionsIcon, byeIcon, playIcon, homeIcon, exitinstructionsIcon, pinakasIcon, tableIcon;
    ImageIcon flowers1Icon, flowers2Icon, teacherIcon, towriteIcon, equalIcon, plusIcon, divideIcon, timesIcon, numberGIcon, numberGIconL, numberRIcon, numberRIconL, numberWIcon;
    ImageIcon numberWIconL, enterIcon, enter2Icon, speakingIcon, notspeakingIcon, circleWIcon, circledotIcon, TittleLabelIcon, infoLabelIcon, arc1Icon, arc2Icon, answersPanelIcon, acceptIcon;
    ImageIcon notacceptIcon;
    
    JLabel explainLabel;
    JPanel explainPanel;
    JLabel info1Label, info2Label;
    JLabel pinakasLabel, table1Label, table2Label, flowers1Label, flowers2Label, TittleLabel, lineofTittleLabel[], caseLabel[], numsuccessLabel[], num1OfOpLabel, textnum1OfOpLabel;
    JLabel  operationLabel, num2OfOpLabel, textnum2OfOpLabel, equalLabel, remainderOfOpLabel, textremainderOfOpLabel, answerOfOpLabel, textanswerOfOpLabel, textRemainderLabel;
    JLabel[]basenumLabel, textbasenumLabel;
    JLabel lineLabel, givenanswerLabel, textgivenanswerLabel, solutionLabel, baseLabel, textlineLabel[], texthelpLabel[], circle1Label, circle2Label, arc1Label, arc2Label, totalchoiceLabel[], texttotalchoiceLabel[][], speakingLabel, notspeakingLabel, textchooseLabel;
    JLabel acceptLabel1, acceptLabel2;
    
    JPanel choosePanel, choicePanel1, choicePanel2, historyPanel, infoPanel, operationPanel;
    JPanel casePanel[], successPanel[], triesPanel[], numsuccessPanel[];
    JPanel backgroundPanel;
    JLabel wallPanelLabel, floorPanelLabel, answersPanelLabel;
 
    
    /**
     * Text currently entered in each slot, kept in step with thedigit by actionPerformed and
     * deletedigit; ending parses slots 0 and 1 from it.
     */
    String[] stofposition = new String[10];
    String stsolution;
	/**
	 * hastakenhelp stops a correct round from counting as a success; iscorrect[0] and iscorrect[1]
	 * lock the quotient and remainder once each is right.
	 */
	boolean hastakenhelp, firsttime, towrite, answerisgiven, teacheracted;
	boolean withsound;
	boolean[] iscorrect = new boolean[2];
	/**
	 * Scanner shared by HistoryData.openfileRead and both readRecords methods; it is null whenever
	 * no file is open for reading.
	 */
	Scanner input;
    
    
	
    
	//  set up GUI
	public NewFrame()
	{
		// launcher parameters
		level = Integer.parseInt(System.getProperty("lvl", "0"));
		// Each launcher value comes from a system property with default "0"; a non-numeric value
		// makes Integer.parseInt throw, so the frame is not built.
		case1 = Integer.parseInt(System.getProperty("case", "0"));
		page = Integer.parseInt(System.getProperty("page", "0"));
		choice = Integer.parseInt(System.getProperty("choice", "0"));
		fromwhereLoader = Integer.parseInt(System.getProperty("fromwhereLoader", "0"));
		userId = Integer.parseInt(System.getProperty("usr", "0"));
		// The history file name carries the user id, so usr=3 gives FData6/history3.txt, which
		// HistoryData then resolves under Files/.
		filenameSt = "FData6/history"+Integer.toString(userId)+".txt" ;
		
		// closing the window returns to the loader
		fromwhere = 1;
		// Swing does nothing on close; the listener decides instead. Both fromwhere values, 1 for
		// the choice screen and 2 for play, take the same loader call, and any exception from it
		// is discarded.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener( 
				new WindowAdapter()
				{
					public void windowClosing( WindowEvent event )
					{
						switch(fromwhere){
							case 1:
								try{AppLauncher.returnToEnLoaderAndExit(Fdiero6.class, level, case1, page, choice, fromwhereLoader, userId);}				
								catch(Exception e){}
								break;
							case 2:
								 try {AppLauncher.returnToEnLoaderAndExit(Fdiero6.class, level, case1, page, choice, fromwhereLoader, userId);}
								 catch(Exception e){}
						}
						
					}
				}
		);
    	ratio = (float)768/1366;
    	// adjustscreen must run before any sizing, because xpixel and ypixel start at 0 and every
    	// scaled size computed earlier would come out 0.
    	adjustscreen();

	setVisible( true );
	setSize( screenW, screenH);
	// With a null layout every component stays where setBounds puts it; the rest of the class
	// hides parts by giving them zero or off-screen bounds rather than calling setVisible.
	setLayout(null);
    
   	    	
	// read icons from files*****************************************************************************
    	
    	
   
        findIconsizes(900, 530);
        // Each icon is loaded from Files/Pic and scaled to the size left by the last findIconsizes
        // call, so that call must precede the icons it sizes. For 50×50 with xpixel ≈ 1.406 and
        // ypixel ≈ 1.348 the result is 70×67 pixels.
        baseIcon = new ImageIcon(new ImageIcon("Files/Pic/labelsbase.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(1400, 800);
        blueIcon = new ImageIcon(new ImageIcon("Files/Pic/blue.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        lightblueIcon = new ImageIcon(new ImageIcon("Files/Pic/lightblue.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        pinkIcon = new ImageIcon(new ImageIcon("Files/Pic/pink.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(1250, 350);
        pinakasIcon = new ImageIcon(new ImageIcon("Files/Pic/pinakas.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(50, 50);
        teacherIcon = new ImageIcon(new ImageIcon("Files/Pic/teacherb.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        towriteIcon = new ImageIcon(new ImageIcon("Files/Pic/towrite.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(250, 250);
        tableIcon = new ImageIcon(new ImageIcon("Files/Pic/table.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(150, 177);
        flowers1Icon = new ImageIcon(new ImageIcon("Files/Pic/flowers1.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(193, 177);
        flowers2Icon = new ImageIcon(new ImageIcon("Files/Pic/flowers2.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(55, 45);
        byeIcon = new ImageIcon(new ImageIcon("Files/Pic/bye.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        playIcon = new ImageIcon(new ImageIcon("Files/Pic/play.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        homeIcon = new ImageIcon(new ImageIcon("Files/Pic/home.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(50, 40);
        instructionsIcon = new ImageIcon(new ImageIcon("Files/Pic/instructions.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(50, 40);
        exitinstructionsIcon = new ImageIcon(new ImageIcon("Files/Pic/exitinstructions2.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        goIcon = new ImageIcon(new ImageIcon("Files/Pic/go.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(550, 110);
        TittleLabelIcon = new ImageIcon(new ImageIcon("Files/Pic/tittle.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));            
        findIconsizes(30, 30);
        circleWIcon = new ImageIcon(new ImageIcon("Files/Pic/circleW.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        circledotIcon = new ImageIcon(new ImageIcon("Files/Pic/circledot.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(50, 50);
        speakingIcon = new ImageIcon(new ImageIcon("Files/Pic/speaking.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        notspeakingIcon = new ImageIcon(new ImageIcon("Files/Pic/notspeaking.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));  
        findIconsizes(55, 20);
        arc1Icon = new ImageIcon(new ImageIcon("Files/Pic/thearc.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(90, 30);
        arc2Icon = new ImageIcon(new ImageIcon("Files/Pic/thearc.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(670, 60);
        answersPanelIcon = new ImageIcon(new ImageIcon("Files/Pic/answerpaneld.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        findIconsizes(30, 30);
        acceptIcon = new ImageIcon(new ImageIcon("Files/Pic/tick.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));  
        notacceptIcon = new ImageIcon(new ImageIcon("Files/Pic/nottick.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH)); 
       
        // The arrays have 11 entries but only 0–9 are loaded, one image per digit; the yellow set
        // becomes the faces of the digit buttons.
        IconY = new ImageIcon[11];
        IconG = new ImageIcon[11];
        IconR = new ImageIcon[11];
           
        for (int k=0;k<10;k++){
        	findIconsizes(54, 40);
            IconY[k]=new ImageIcon(new ImageIcon("Files/Pic/numberY"+k+".gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
            IconG[k]=new ImageIcon(new ImageIcon("Files/Pic/numberG"+k+".gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
            IconR[k]=new ImageIcon(new ImageIcon("Files/Pic/numberR"+k+".gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        }   
       
        findIconsizes(30, 35);
        basenumIconY = new ImageIcon(new ImageIcon("Files/Pic/num1Y.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH)); 
        basenumIconW = new ImageIcon(new ImageIcon("Files/Pic/num1W.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        basenumIconG = new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        basenumIconR = new ImageIcon(new ImageIcon("Files/Pic/num1R.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        
        findIconsizes(54, 40);
        enterIcon = new ImageIcon(new ImageIcon("Files/Pic/enter.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));  
        
        findIconsizes(45, 37);
        plusIcon = new ImageIcon(new ImageIcon("Files/Pic/add.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));     
        divideIcon = new ImageIcon(new ImageIcon("Files/Pic/div.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH)); 
        timesIcon = new ImageIcon(new ImageIcon("Files/Pic/times.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH)); 
        equalIcon = new ImageIcon(new ImageIcon("Files/Pic/equal.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH)); 
        findIconsizes(80, 50);
        // The same num1 images are scaled to 80×50 for the L set and 70×50 for the plain set;
        // green, red and white mark the selected, wrong and unselected answer slot.
        numberGIconL = new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        numberRIconL = new ImageIcon(new ImageIcon("Files/Pic/num1R.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));  
        numberWIconL = new ImageIcon(new ImageIcon("Files/Pic/num1W.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));  

        findIconsizes(70, 50);
        numberGIcon = new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));  
        numberRIcon = new ImageIcon(new ImageIcon("Files/Pic/num1R.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));  
        numberWIcon = new ImageIcon(new ImageIcon("Files/Pic/num1W.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));  
    
    	//create buttons ********************************************************************************
    	
        playb = new JButton(playIcon);
	    exitb = new JButton (byeIcon);
	    exithelpb = new JButton (exitinstructionsIcon);
	    exitinstructionsb = new JButton (exitinstructionsIcon);
	    homeb = new JButton(homeIcon);
        instructions1b = new JButton (instructionsIcon);
        instructions2b = new JButton (instructionsIcon);
        instructions5b = new JButton (instructionsIcon);
        instructions3b = new JButton (instructionsIcon);
        instructions4b = new JButton (instructionsIcon);
        gob = new JButton (goIcon);
        go2b = new JButton (goIcon);
         
        // Buttons 0–9 type their own digit; button 10 carries the Enter image and submits the
        // quotient or remainder in actionPerformed.
        button = new JButton[11];
        for (int k=0;k<10;k++){
            button[k] = new JButton(IconY[k]);
        }
        button[10] = new JButton(enterIcon);
        
        // fontSize is recomputed before each group of labels from a design point size times
        // xpixel, so text grows with the screen width.
        fontSize = (int)(18*xpixel);
        historyb = new JButton("HISTORY");
        historyb.setFont(new Font("Serif", Font.PLAIN, fontSize ));
        historyb.setForeground(Color.blue);
        historyb.addActionListener(this);
        newhistoryb = new JButton("CLEAR HISTORY");
        newhistoryb.setFont(new Font("Serif", Font.PLAIN, fontSize ));
        newhistoryb.addActionListener(this);
        newhistoryb.setForeground(Color.blue);

        
        // create Icons , Labels, Panels, Buttons***********************************************************************
        
       
        casePanel = new JPanel[10];
        caseLabel = new JLabel[10];
        numsuccessPanel= new JPanel[10];
        numsuccessLabel= new JLabel[10];
        successPanel= new JPanel[10];
        triesPanel= new JPanel[10];
        
    	fontSize = (int)(24*xpixel);
        
        // Index 0 of these arrays stays null; rows 1–9 exist and caseLabel k reads "a : k", so
        // displayHistory's row for slot k uses label k+1 to name divisor k+1.
        for (int k=1;k<10;k++){	
        	caseLabel[k] = new JLabel();
        	caseLabel[k].setForeground(Color.blue);
    		caseLabel[k].setHorizontalAlignment(SwingConstants.CENTER);
    		caseLabel[k].setVerticalAlignment(SwingConstants.CENTER);
    		caseLabel[k].setFont(new Font("Serif", Font.BOLD, fontSize));
    		caseLabel[k].setText(("a : "+Integer.toString(k))) ;

        	numsuccessLabel[k] = new JLabel();
        	numsuccessLabel[k].setForeground(Color.blue);
    		numsuccessLabel[k].setHorizontalAlignment(SwingConstants.CENTER);
    		numsuccessLabel[k].setVerticalAlignment(SwingConstants.CENTER);
    		numsuccessLabel[k].setFont(new Font("Serif", Font.BOLD, fontSize));
        }
        
        for (int k=1;k<10;k++){	
            casePanel[k] = new JPanel();
            casePanel[k].setSize((int)(100*xpixel), (int)(40*ypixel));
            casePanel[k].setBackground(Color.yellow);
            
            numsuccessPanel[k] = new JPanel();
            numsuccessPanel[k].setSize((int)(150*xpixel), (int)(50*ypixel));
            numsuccessPanel[k].setBackground(Color.yellow);
            
            successPanel[k] = new JPanel();
            triesPanel[k] = new JPanel();
            
            triesPanel[k].setSize((int)(350*xpixel), (int)(50*ypixel));
            successPanel[k].setSize((int)(350*xpixel), (int)(50*ypixel));
            successPanel[k].setBackground(Color.green);
            triesPanel[k].setBackground(Color.yellow);
        }

         pinakasLabel = new JLabel(pinakasIcon);
         teacher1b = new JButton(teacherIcon);
         teacher2b = new JButton(teacherIcon);
         towriteb = new JButton(towriteIcon);
         
         table1Label = new JLabel(tableIcon);
         table2Label = new JLabel(tableIcon);
         flowers1Label = new JLabel(flowers1Icon);
         flowers2Label = new JLabel(flowers2Icon);
          
         backgroundPanel = new JPanel();
         historyPanel = new JPanel();
         wallPanelLabel = new JLabel(lightblueIcon);
         floorPanelLabel = new JLabel(blueIcon);
         
         infoPanel = new JPanel();
         infoPanel.setSize((int)(250*xpixel), (int)(30*ypixel));
         info1Label = new JLabel (infoLabelIcon);
         info2Label = new JLabel (infoLabelIcon);
         
         explainPanel = new JPanel();
         explainPanel.setSize((int)(150*xpixel), (int)(30*ypixel));
         fontSize = (int)(15*xpixel);         
 		 explainLabel = new JLabel("SUCC. / TRIES");
 		 explainLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
 		 explainLabel.setHorizontalAlignment(SwingConstants.CENTER);
		 explainLabel.setVerticalAlignment(SwingConstants.CENTER);
		 explainLabel.setForeground(Color.blue);
         
		 TittleLabel = new JLabel(pinkIcon);
	     lineofTittleLabel = new JLabel[10];
	     for (int k=0;k<10;k++){
	    	    fontSize = (int)(20*xpixel);
           		lineofTittleLabel[k] = new JLabel();
   				lineofTittleLabel[k].setForeground(Color.blue);
        		lineofTittleLabel[k].setHorizontalAlignment(SwingConstants.CENTER);
        		lineofTittleLabel[k].setVerticalAlignment(SwingConstants.CENTER);
        		lineofTittleLabel[k].setFont(new Font("Serif", Font.BOLD, fontSize));
            }
	    // Title texts: entry 1 heads the start screen, 2–3 describe mode one and 4–5 mode two, and
	    // screenForChoices lays them over choicePanel1 and choicePanel2.
	    lineofTittleLabel[1].setText("DIVISION OF NUMBERS BY 2-9 WITH REMAINDER") ; 
	    lineofTittleLabel[2].setText("DIVISION OF NUMBERS BY  2-9 WITH RESULT") ;
	    lineofTittleLabel[3].setText("ONE-DIGIT NUMBER AND REMAINDER  (NOT 0)") ;
	    lineofTittleLabel[4].setText("DIVISION OF NUMBERS BY  2-9 WITH RESULT") ;
	    lineofTittleLabel[5].setText("TWO-DIGIT NUMBER ") ;
	    
	     baseLabel = new JLabel(pinkIcon);
	     solutionLabel = new JLabel(baseIcon);
	     textlineLabel = new JLabel[10];
	     for (int k=0;k<10;k++){
	    	    fontSize = (int)(24*xpixel);
	    	    textlineLabel[k] = new JLabel();
   				textlineLabel[k].setForeground(Color.blue);
        		textlineLabel[k].setHorizontalAlignment(SwingConstants.LEFT);
        		textlineLabel[k].setVerticalAlignment(SwingConstants.CENTER);
        		textlineLabel[k].setFont(new Font("Serif", Font.BOLD, fontSize));
       			
         }
	     
	     texthelpLabel = new JLabel[20];
	     for (int k=0;k<20;k++){
	    	 fontSize = (int)(24*xpixel);
	    	 texthelpLabel[k] = new JLabel();
	    	 texthelpLabel[k].setForeground(Color.blue);
	    	 texthelpLabel[k].setHorizontalAlignment(SwingConstants.LEFT);
	    	 texthelpLabel[k].setVerticalAlignment(SwingConstants.CENTER);
	    	 texthelpLabel[k].setFont(new Font("Serif", Font.BOLD, fontSize));
         }
		   
		 
		 choosePanel = new JPanel();
		 choosePanel.setSize((int)(450*xpixel), (int)(40*ypixel));
		 choosePanel.setBackground(Color.pink);
		 fontSize = (int)(20*xpixel);
		 textchooseLabel = new JLabel("CHOOSE ONE OF THE TWO CASES");
    	 textchooseLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
    	 textchooseLabel.setHorizontalAlignment(SwingConstants.CENTER);
    	 textchooseLabel.setVerticalAlignment(SwingConstants.CENTER);
    	 textchooseLabel.setForeground(Color.blue);
		 
		 
		 
		 choicePanel1 = new JPanel();
		 choicePanel1.setSize((int)(500*xpixel), (int)(80*ypixel));
		 choicePanel1.setBackground(Color.cyan);
		 fontSize = (int)(20*xpixel);
		
		 choicePanel2 = new JPanel();
		 choicePanel2.setSize((int)(500*xpixel), (int)(80*ypixel));
		 choicePanel2.setBackground(Color.cyan);
		 
		 // Mode one starts selected, matching the filled marker on acceptLabel1; sound starts on,
		 // matching the filled marker on circle1Label.
		 thesellection = 1;
		 acceptLabel1 = new JLabel(circledotIcon);
		 acceptLabel2 = new JLabel(circleWIcon);
		 
		 circle2Label = new JLabel(circleWIcon);
		 
		 withsound = true;
	     circle1Label = new JLabel(circledotIcon);
	     infoPanel.setBackground(Color.pink);

	     operationPanel = new JPanel();
	     operationPanel.setSize((int)(640*xpixel), (int)(180*ypixel));
	     operationPanel.setBackground(Color.magenta);
	     
		 num1OfOpLabel = new JLabel(numberGIcon);
		 textnum1OfOpLabel = new JLabel();
		 fontSize = (int)(40*xpixel);
		 textnum1OfOpLabel.setForeground(Color.blue);
		 textnum1OfOpLabel.setHorizontalAlignment(SwingConstants.CENTER);
		 textnum1OfOpLabel.setVerticalAlignment(SwingConstants.CENTER);
		 textnum1OfOpLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
		  
		 num2OfOpLabel = new JLabel(numberGIcon);
		 textnum2OfOpLabel = new JLabel();
		 textnum2OfOpLabel.setForeground(Color.blue);
		 textnum2OfOpLabel.setHorizontalAlignment(SwingConstants.CENTER);
		 textnum2OfOpLabel.setVerticalAlignment(SwingConstants.CENTER);
		 textnum2OfOpLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
		 operationLabel = new JLabel();
		 equalLabel = new JLabel();
		 lineLabel = new JLabel(blueIcon);
		 
		 answerOfOpLabel = new JLabel(numberGIconL);
		 textanswerOfOpLabel = new JLabel();
		 textanswerOfOpLabel.setForeground(Color.blue);
		 textanswerOfOpLabel.setHorizontalAlignment(SwingConstants.CENTER);
		 textanswerOfOpLabel.setVerticalAlignment(SwingConstants.CENTER);
		 textanswerOfOpLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
		 remainderOfOpLabel = new JLabel(numberGIconL);
		 textremainderOfOpLabel = new JLabel();
		 textremainderOfOpLabel.setForeground(Color.blue);
		 textremainderOfOpLabel.setHorizontalAlignment(SwingConstants.CENTER);
		 textremainderOfOpLabel.setVerticalAlignment(SwingConstants.CENTER);
		 textremainderOfOpLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
		 textRemainderLabel = new JLabel();
		 textRemainderLabel.setForeground(Color.blue); 
		 textRemainderLabel.setHorizontalAlignment(SwingConstants.CENTER);
		 textRemainderLabel.setVerticalAlignment(SwingConstants.CENTER);
		 textRemainderLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
		
		 fontSize = (int)(30*xpixel);
		 basenumLabel = new JLabel[20];
		 textbasenumLabel = new JLabel[20];
		 for (int k=0;k<20;k++){
		 	basenumLabel[k] = new JLabel();
		 	textbasenumLabel[k] = new JLabel();
		 	textbasenumLabel[k].setForeground(Color.blue);
		 	textbasenumLabel[k].setHorizontalAlignment(SwingConstants.CENTER);
		 	textbasenumLabel[k].setVerticalAlignment(SwingConstants.CENTER);
		 	textbasenumLabel[k].setFont(new Font("Serif", Font.BOLD, fontSize));
		 }
		 
		 
		 
		 givenanswerLabel = new JLabel();
		 textgivenanswerLabel = new JLabel();
		 textgivenanswerLabel.setForeground(Color.blue);
		 textgivenanswerLabel.setHorizontalAlignment(SwingConstants.CENTER);
		 textgivenanswerLabel.setVerticalAlignment(SwingConstants.CENTER);
		 textgivenanswerLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
		 
		 equalLabel.setIcon(equalIcon);
		 arc1Label = new JLabel(arc1Icon);
		 arc2Label = new JLabel(arc2Icon);
		 
		 speakingLabel = new JLabel(speakingIcon);
		 notspeakingLabel = new JLabel(notspeakingIcon);
		 answersPanelLabel = new JLabel(answersPanelIcon);
		 
			 
		 
		 // adds to panel************************************************************************
		 
		 add(playb);
		 // Adding order sets stacking: under a null layout Swing paints earlier-added children
		 // above later ones, so buttons and texts are added first and the wall, floor and
		 // background labels last.
		 playb.addActionListener(this);
		 add(exitb);
		 exitb.addActionListener(this);
		 add(exitinstructionsb);
		 exitinstructionsb.addActionListener(this);
		 add(exithelpb);
		 exithelpb.addActionListener(this);
		 add(homeb);
		 homeb.addActionListener(this);
		 add(instructions1b  );
		 instructions1b.addActionListener(this );
		 add(instructions2b  );
		 instructions2b.addActionListener(this );
		 add(instructions5b  );
		 instructions5b.addActionListener(this );
		 add(instructions3b  );
		 instructions3b.addActionListener(this );
		 add(instructions4b  );
		 instructions4b.addActionListener(this );
		 add(gob);
		 gob.addActionListener(this);
		 add(go2b);
		 go2b.addActionListener(this);
		 teacher1b.addActionListener(this);
		 teacher2b.addActionListener(this);
		 towriteb.addActionListener(this);
		 
		 add(arc1Label);
		 add(arc2Label);
		 add(textnum1OfOpLabel);
		 add(num1OfOpLabel);
		 add(textnum2OfOpLabel);
		 add(num2OfOpLabel);
		 add(operationLabel);
		 add(equalLabel);
		 add(textgivenanswerLabel);
		 add(givenanswerLabel);
		 add(lineLabel);
		 add(textRemainderLabel);
		 add(textremainderOfOpLabel);
		 add(remainderOfOpLabel);
		 // Clickable labels each get their own theMouseListener instance, all sharing one handler
		 // that tells them apart by event source; of the 20 cell labels only 4–7 react.
		 remainderOfOpLabel.addMouseListener(new theMouseListener());
		 add(textanswerOfOpLabel);
			 add(answerOfOpLabel);
		 answerOfOpLabel.addMouseListener(new theMouseListener());
		 for (int k=0;k<20;k++){
			 add(textbasenumLabel[k]);
			 textbasenumLabel[k].addMouseListener(new theMouseListener());
		 }
		 for (int k=0;k<20;k++){
			 add(basenumLabel[k]); 
		 }
		 add(speakingLabel);
		 add(notspeakingLabel);
		 for (int k=0;k<10;k++){
			 add(textlineLabel[k]);
		 }
		 add(baseLabel);
		 for (int k=0;k<20;k++){
			 add(texthelpLabel[k]);
		 }
		 add(solutionLabel);
		 for (int k=0;k<11;k++){
			 add(button[k]);
			 button[k].addActionListener(this);
		 }
		 add(operationPanel);
		 add(answersPanelLabel);
		 
		 for (int k=1;k<10;k++){	
			 add(caseLabel[k]);
			 add(casePanel[k]);
			 add(numsuccessLabel[k]);
			 add(numsuccessPanel[k]);
			 add(successPanel[k]);
			 add(triesPanel[k]);  
		 }
		 add(historyb);
		 add(newhistoryb);
		 add(info1Label);
		 add(info2Label);
		 add(infoPanel);
		 add(explainLabel);
		 add(explainPanel);
		 
		 for (int k=0;k<10;k++){
			add(lineofTittleLabel[k]);
		 }
		 add(TittleLabel);
		 add(textchooseLabel);
		
	     add(choosePanel);
		 add(choicePanel1);
		 add(choicePanel2);
		 add(acceptLabel1);
		 acceptLabel1.addMouseListener(new theMouseListener());
		 add(acceptLabel2);
		 acceptLabel2.addMouseListener(new theMouseListener());
		 add(circle1Label);
		 circle1Label.addMouseListener(new theMouseListener());
		 add(circle2Label);
		 circle2Label.addMouseListener(new theMouseListener());
		 
		 add(backgroundPanel);
		 add(historyPanel);
		 add(teacher1b);
		 add(teacher2b);
		 add(towriteb);
		 add(flowers1Label);
		 add(flowers2Label);
		 add(table1Label);
		 add(table2Label);
		 add(pinakasLabel);
		 add(wallPanelLabel);
		 add(floorPanelLabel);	 
		
		 // The two sound markers sit beside the speaking and not-speaking images at the top of the
		 // window.
		 findtheposition(480, 0, 50, 50);
		 speakingLabel.setBounds(xpos, ypos, xwidth, yheight);
		 findtheposition(540, 10, 30, 30);
		 circle1Label.setBounds(xpos, ypos, xwidth, yheight);
		 
		 findtheposition(580, 0, 50, 50);
		 notspeakingLabel.setBounds(xpos, ypos, xwidth, yheight);
		 findtheposition(640, 10, 30, 30);
		 circle2Label.setBounds(xpos, ypos, xwidth, yheight);
		 	 
		 
		 // Only fromwhereLoader 7 or 4 opens the choice screen; any other value hands straight
		 // back to the loader.
		 if ((fromwhereLoader != 7) & (fromwhereLoader != 4)){
			 try{AppLauncher.returnToEnLoaderAndExit(Fdiero6.class, level, case1, page, choice, fromwhereLoader, userId);}				
			 catch(Exception e){}	 
		 }
		 else{  
			 screenForChoices();  
			 findtheposition(20, 0, 60, 50);
			 playb.setBounds(xpos, ypos, xwidth, yheight);
			 findtheposition(85, 0, 60, 50);
			 exitb.setBounds(xpos, ypos, xwidth, yheight);
			 // firsttime lets writeoperation play its spoken prompt only in the first round of a
			 // session.
			 firsttime = true;
			 
			 // Both previous values start at 0, equal to the unset current ones, so the draw loop
			 // in thenumbersOfOperation runs on the first call.
			 previousnumber1ofOp = 0;
			 previousnumber2ofOp = 0;

			 
		 }
	}
	
	
	/**
	 * Fits the 1366×768 design into the screen at its aspect ratio, then keeps 96% of the height.
	 * A screen wider than the design is limited by height, otherwise by width. For 1920×1080 the
	 * width branch gives 1920×1035 with xpixel ≈ 1.406 and ypixel ≈ 1.348; for 2560×1080 the
	 * height branch gives 1920×1036.
	 */
	public void  adjustscreen(){
		ratio = (float)768/1366;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize(); 
		int width = screenSize.width;
		int height = screenSize.height;
		float ratio0 = (float)height/width;
		float ratio2 = (float)1366/768;
		
    	if (ratio0 < ratio){
    		screenH = height;
    		screenW = (int)(ratio2*screenH);
    		screenH = (int)(0.96*screenH);
    		xpixel = (float)screenW/1366;
    		ypixel = (float)screenH/768;
    	}
    	else{
    		screenW = width;
    		screenH = (int)(ratio*screenW);
    		screenH = (int)(0.96*screenH);
    		xpixel = (float)screenW/1366;
    		ypixel = (float)screenH/768;
    	}
	}

	/**
	 * Handles every clickable label by comparing event.getSource(); the tests are separate ifs, so
	 * one click runs only the branches whose source matches.
	 */
	class theMouseListener extends MouseInputAdapter{
		public theMouseListener(){}
		
		public void mouseClicked( MouseEvent event ){
			// Switching mode redraws the two markers and hides any shown history, since the listed
			// slots belong to the other mode; clicking the marker already selected does nothing.
			if ((event.getSource() == acceptLabel1) && (thesellection == 2)){
				acceptLabel1.setIcon(circledotIcon);
				acceptLabel2.setIcon(circleWIcon);
				 thesellection = 1;
				 clearHistoryDisplay(1);
			}
			
			if ((event.getSource() == acceptLabel2) && (thesellection == 1)){
				acceptLabel1.setIcon(circleWIcon);
				acceptLabel2.setIcon(circledotIcon);
				thesellection = 2;
				clearHistoryDisplay(1);
			}
			
			// Clicking check cell 4–7 selects it: an empty previous cell turns back to white, a
			// previous quotient slot that does not hold the right quotient turns red, and the new
			// cell turns green. deletedigit then drops the cell's last digit, so each click on a
			// cell also erases one digit.
			for (int k=4;k<8;k++){
				if (event.getSource() == textbasenumLabel[k]){
					if ((postowrite > 1) && (stofposition[postowrite] == "")){
						basenumLabel[postowrite].setIcon(basenumIconW);
					}
					if ((postowrite == 0) && !Integer.toString(theRezult).equals(stofposition[postowrite])){
						answerOfOpLabel.setIcon(numberRIcon);
					}
					basenumLabel[k].setIcon(basenumIconG);
				    postowrite = k;
					deletedigit();
				}
			}
			
			// The quotient slot can be reselected only until it is correct. Leaving an empty
			// remainder or cell resets its marker to white, Enter is enabled with the digits, and
			// deletedigit again drops the quotient's last digit.
			if (!iscorrect[0]){
				if (event.getSource() == answerOfOpLabel){
					if ((postowrite > 0) && (stofposition[postowrite] == "")){
							if (postowrite == 1){
								remainderOfOpLabel.setIcon(numberWIcon);
							}
							else{
								basenumLabel[postowrite].setIcon(basenumIconW);
							}
					}
					buttonsenabled();
					if (thesellection == 2){ 
						button[10].setEnabled(true);
					}
					postowrite = 0;
					deletedigit();
					answerOfOpLabel.setIcon(numberGIcon);
			}
			}
			
			// Same for the remainder slot, and leaving a filled quotient that differs from
			// theRezult marks it red. The postowrite > -1 test keeps stofposition from being
			// indexed with -1 while no slot is selected.
			if (!iscorrect[1]){
				if (event.getSource() == remainderOfOpLabel){
					if (postowrite > -1){
							if (stofposition[postowrite] == ""){
								if (postowrite == 0){
									answerOfOpLabel.setIcon(numberWIcon);
								}
								else{
									basenumLabel[postowrite].setIcon(basenumIconW);
								}
							}
							if (stofposition[postowrite]!= ""){
								if ((postowrite == 0) && (theRezult != Integer.valueOf(stofposition[postowrite]))){
									answerOfOpLabel.setIcon(numberRIcon);
								}
							}
					}
					buttonsenabled();
					postowrite = 1;
					deletedigit();
					remainderOfOpLabel.setIcon(numberGIcon);
						
				}
			}
			// withsound is read by writeoperation to decide whether the first-round spoken prompt
			// plays.
			if (event.getSource() == circle1Label){
				circle1Label.setIcon(circledotIcon);
				circle2Label.setIcon(circleWIcon);
				withsound = true;
			}
			if (event.getSource() == circle2Label){
				circle1Label.setIcon(circleWIcon);
				circle2Label.setIcon(circledotIcon);
				withsound = false;
			}
		}
		
		
	    public void mousePressed( MouseEvent event ){}
	   	public void mouseReleased( MouseEvent event ){}
	    public void mouseEntered( MouseEvent event ){}
	    public void mouseExited( MouseEvent event ){}

	}
	
	/**
	 * Converts a design rectangle into screen pixels by truncating each product; for (480, 0, 50,
	 * 50) with xpixel 1.406 and ypixel 1.348 it leaves 674, 0, 70, 67 in the shared fields.
	 */
	public void findtheposition(int x, int y, int w, int h){
		 xpos = (int)(x*xpixel);
		 ypos = (int)(y*ypixel);
		 xwidth = (int)(w*xpixel);
		 yheight = (int)(h*ypixel);
	 }
	 
	 public void findIconsizes(int w, int h) {
		    xIconWidth = (int)(w*xpixel);
		    yIconHeight = (int)(h*ypixel);
	 }
	 
	 /**
	  * Draws the next problem, favouring divisors with low success or few tries. It reloads
	  * history, views the current mode's eight slots as 1–8, builds the weighted list
	  * siratochoice, then picks divisor, quotient and remainder and derives the dividend with its
	  * tens and units.
	  */
	 public void  thenumbersOfOperation(){
		 int increase;
		  
		 history.readhistoryfile(); 
		 // In mode two slots 9–16 overwrite 1–8 in memory only; Dealwritehistoryfile rereads the
		 // file before writing, so this copy never reaches disk.
		 if (thesellection == 2){
			 for (int k=1;k<9;k++){
				 tries[k] = tries[k+8];
				 successes[k] = successes[k+8];
			 }
		 }
		 			
		 // triescor is each slot's tries relative to the most-tried slot, or 1 when nothing has
		 // been tried; tries 4 with a maximum of 8 gives 0.5.
		 int max = 0;
		 for (int k=1;k<9;k++){
			 if (max < tries[k]){
			 	max = tries[k];
			 }
		 }
		 float[]triescor;
		 triescor = new float[10];
		 for (int k=1;k<9;k++){
			 if (max > 0){
			 	triescor[k] = (float)tries[k]/max;
			 }
			 else{
				 triescor[k] = 1;
			 }
	     }
		 
		 // probabilitycorrect is successes over tries, with 2 marking an untried slot.
		 for (int k=1;k<9;k++){
			probabilitycorrect[k] = 2;
			if (tries[k] > 0){
				probabilitycorrect[k] = (float)successes[k]/tries[k];
			}
		}
		 
		 // Index 0 is never filled or drawn, because filling starts at sum+1 and the draw is
		 // nextInt(sum)+1.
		 for (int k=1;k<1000;k++){
			 siratochoice[k] = 0;
		 }
		 // weighted list of divisors: weaker and less practised cases appear more often
		 int sum = 0;
		 // Each slot k adds copies of k: an untried slot gets 15; a tried slot gets
		 // (int)(10×(1−rate))+2 plus (int)(10×(1−triescor)). Rate 0.5 with triescor 0.5 gives 7+5
		 // = 12 copies, a perfect and most-tried slot only 2, so the total stays far below the
		 // 1000 entries.
		 for (int k=1;k<9;k++){	
			 if (probabilitycorrect[k] != 2){
				increase = (int)(10*(1-probabilitycorrect[k])) + 2;
				for (int kk=1; kk<(increase+1); kk++){
					siratochoice[sum+kk] = k;
				}
				sum = sum + increase;
				int increase2 = (int)(10*(1-triescor[k]));
                 for (int kk=1; kk<(increase2+1); kk++){
					siratochoice[sum+kk] = k;
				}
				sum = sum + increase2 ;
               }
			 if (probabilitycorrect[k] == 2){
				 int step = 15;  
                  for (int kk=1; kk<(step+1); kk++){
				    	siratochoice[sum+kk] = k;
					}
                  sum = sum + step;
			  }
		 }
	
		// number2ofOp is only updated after the loop, so inside it the test reduces to comparing
		// divisors: draws repeat until the divisor differs from the last round's. Mode one draws
		// quotient 1–9, mode two 10–98, and the remainder is 1 to divisor−1, never 0.
		Random random = new Random();  
	    while (number1ofOp == previousnumber1ofOp & number2ofOp == previousnumber2ofOp){
	    	int theselection = random.nextInt(sum) + 1;
	    	// Slot number s maps to divisor s+1, so a draw landing on slot 3 gives divisor 4.
	    	number1ofOp = siratochoice[theselection] + 1;
	    	if (thesellection == 1){
		 		theRezult = random.nextInt(9) + 1;
		 	}
		 	else{
		 		theRezult = random.nextInt(89) + 10;
		 	}
	        theRemainder = random.nextInt(number1ofOp - 1) + 1 ;  
        }
	    // Divisor 7, quotient 6 and remainder 3 give dividend 45, with decades2ofOp 4 and
	    // monades2ofOp 5; a mode-two dividend such as 245 gives decades2ofOp 24.
	    number2ofOp = number1ofOp*theRezult +theRemainder; 
		decades2ofOp = number2ofOp / 10;
		monades2ofOp = number2ofOp % 10; 
		previousnumber1ofOp = number1ofOp;
		previousnumber2ofOp = number2ofOp;


	 }

	 /**
	  * Both toggles cover all 11 buttons, Enter included.
	  */
	 public void  buttonsenabled(){
		 for (int k=0;k<11;k++){
			 button[k].setEnabled(true);
		 }
	 }
	 
	 public void  buttonsnotenabled(){
		 for (int k=0;k<11;k++){
			 button[k].setEnabled(false);
		 }

	 }
	 
	 
	
	/**
	 * Dispatches every button by event source through separate ifs. Sounds, animations and help
	 * steps run in new threads, so the event thread returns at once while they sleep.
	 */
	public void actionPerformed( ActionEvent event ){
		if (event.getSource() == exitb){
			try{AppLauncher.returnToEnLoaderAndExit(Fdiero6.class, level, case1, page, choice, fromwhereLoader, userId);}				
			 catch(Exception e){}
		}
		
    	// Closing a help panel restores the play layout and re-enables the controls, towriteb
    	// included.
    	if (event.getSource() == exithelpb){
    		clearhelp();
    		enablebuttons();
    	}
 
    	if (event.getSource() == exitinstructionsb){
    		clearinstructions();
    	}

    	// History is hidden first so the redraw starts from a clear area.
    	if (event.getSource() == historyb){
    		clearHistoryDisplay(1);
    		displayHistory();
    	}
    	// Clearing rewrites all 16 slots with zeros, wiping both modes at once, not only the
    	// selected one.
    	if (event.getSource() == newhistoryb){
     	   clearHistoryDisplay(1);	
    	   initialiseHistory(2);
    	}

    	// fromwhere 2 marks the play screen; clearscreenForPlay ends by calling imagesrun, which
    	// starts a round. Play and home are then disabled until clearScreenOfplay1 ends the round.
    	if (event.getSource() == playb){
    		fromwhere = 2;
    		prepareScreenForplay();
    		clearscreenForPlay();
    		playb.setEnabled(false);
	    	homeb.setEnabled(false);
    	}
    	
    	if (event.getSource() == homeb){
    		fromwhere = 1;
    		screenForChoices();
    	}

        // theinstruction is read by the giveinstructions thread to pick which recording to play.
        if (event.getSource() == instructions1b){
          	theinstruction = 1;
          	giveinstructions giveinstructions1 = new giveinstructions();
    		new Thread(giveinstructions1).start(); 
    	}
       
        if (event.getSource() == instructions2b){
      	theinstruction = 2;
      	giveinstructions giveinstructions1 = new giveinstructions();
      	new Thread(giveinstructions1).start(); 
        }
        
        if (event.getSource() == instructions3b){
      	theinstruction = 3;
      	giveinstructions giveinstructions1 = new giveinstructions();
      	new Thread(giveinstructions1).start(); 
        }
        
        if (event.getSource() == instructions4b){
          	theinstruction = 4;
          	giveinstructions giveinstructions1 = new giveinstructions();
          	new Thread(giveinstructions1).start(); 
        }
        
        // Each arrow click advances gostep and runs the next step of the mode's first help in a
        // new thread.
        if (event.getSource() == gob){
    	   gostep ++;
    	   if (thesellection == 1){
    		   givehelp1a givehelp1a1 = new givehelp1a();
        	   new Thread(givehelp1a1).start();
    	   }
    	   else{
    		   givehelp1b givehelp1b1 = new givehelp1b();
        	   new Thread(givehelp1b1).start();
    	   }
       }
        
        // Each click on the second arrow advances gostep2 and runs the next step of the mode's
        // second help.
        if (event.getSource() == go2b){
    	   gostep2 ++;
    	   if (thesellection == 1){
    		   givehelp2a givehelp2a1 = new givehelp2a();
        	   new Thread(givehelp2a1).start();
    	   }
    	   else{
    		   givehelp2b givehelp2b1 = new givehelp2b();
        	   new Thread(givehelp2b1).start();
    	   }
       }
        
        if (event.getSource() == instructions5b){
          	theinstruction = 5;
          	giveinstructions giveinstructions1 = new giveinstructions();
          	new Thread(giveinstructions1).start(); 
        }
        
        
    	// Digit and Enter buttons act only while a slot is selected. A digit is appended only
    	// below the slot's digitsofcase limit, so a fourth quotient digit is ignored. The slot
    	// string is rebuilt from all filled digits, so 4 then 5 gives "45"; Enter adds nothing and
    	// resubmits that string.
    	for (int k=0;k<11;k++){
    		if ((event.getSource() == button[k]) && (postowrite > -1)){	
    			if ((k < 10) && (alldigits[postowrite] < digitsofcase[postowrite])){
    				alldigits[postowrite] ++;   
       	        	thedigit[postowrite][alldigits[postowrite]] = k;
    			}
    				String mystring = "";
       	        	for (int j=1;j<4;j++){
       	        		if (thedigit[postowrite][j]>-1){
       	        			mystring = mystring+Integer.toString(thedigit[postowrite][j]);
       	        		}
       	        	}
    			if (mystring != ""){
    				theAnswer = Integer.valueOf(mystring);
					writenumber(mystring);
    			}
    			stofposition[postowrite] = mystring;
    			// Only Enter on the quotient or remainder starts a check; check cells are judged
    			// digit by digit in writenumber instead.
    			answerisgiven = true;
		    	if ((postowrite == 0) || (postowrite == 1)) {
		    		if (k == 10){
		    			ending ending1 = new ending();
		    			new Thread(ending1).start();
		    		}
		    	}
    		}
    	}
    	
    	// Starting a help sets hastakenhelp, so a correct answer in this round plays a plain sound
    	// and is not counted as a success, while wrong answers still count as tries.
    	if (event.getSource() == teacher1b){
    		clearinstructions();
    		thepro = 1;
    		postowrite =0;
    		button[10].setEnabled(false);
    		gostep = 0;
    		if (thesellection == 1){
    			givehelp1a givehelp1a1 = new givehelp1a();
    			new Thread(givehelp1a1).start();
    		}
    		else{
    			givehelp1b givehelp1b1 = new givehelp1b();
    			new Thread(givehelp1b1).start();
    		}
    		hastakenhelp = true;
    	}
    	

       // theCounter restarts at 1 so the repeated-addition help begins with one divisor.
       if (event.getSource() == teacher2b){
       		clearinstructions();
       		postowrite =0;
       		gostep2 = 0;
       		if (thesellection == 1){
       			theCounter = 1;
       			givehelp2a givehelp2a1 = new givehelp2a();
       			new Thread(givehelp2a1).start();
       		}
       		else{
       			givehelp2b givehelp2b1 = new givehelp2b();
       			new Thread(givehelp2b1).start();
       		}
       		hastakenhelp = true;
       }
    	 
       // Opens the multiplication check: postowrite -1 leaves the digit buttons idle until a cell
       // is clicked, and Enter stays off because cells need no submit.
       if (event.getSource() == towriteb){
     	   	thepro = 2;
     	   	towrite = true;
    		writeinstructions(1);
    		postowrite = -1;
    		instructions5b.setEnabled(true);
    		button[10].setEnabled(false);
    		writemethod();
       }
       
	}
    
	
	/**
	 * Lays out the problem as dividend : divisor = quotient R remainder, with short sleeps so the
	 * parts appear one after another. Digits stay disabled until the end, and in the first round
	 * with sound on a spoken prompt plays with a 4-second wait before controls are enabled.
	 */
	class writeoperation implements Runnable{public void run(){
	    
			int startX, startY, xdiff, ydiff, step;
		 	startX = (int)(355*xpixel);
		 	startY = (int)(610*ypixel);
		 	xdiff = (int)(54*xpixel) ;
		 	ydiff = (int)(40*ypixel);
		 	step = (int)(59*xpixel);
		 	
		 	try{
		 		// Digit buttons sit in one row: button k at 355+59k design units, 15 units above
		 		// 610; clearhelp uses the same formula to put them back.
		 		for (int k=0;k<11;k++){
	 				button[k].setBounds(startX+k*step,startY-(int)(15*ypixel),xdiff,ydiff);
	 	 		}
		 		buttonsnotenabled();
		 	findtheposition(343, 585, 670, 60);
			answersPanelLabel.setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(330, 103, 580, 70);
			operationPanel.setBounds(xpos, ypos, xwidth, yheight);
			Thread.sleep(500);
			findtheposition(350, 113, 70, 50);
			num1OfOpLabel.setBounds(xpos, ypos, xwidth, yheight);
			textnum1OfOpLabel.setText(Integer.toString(number2ofOp));
			textnum1OfOpLabel.setBounds(xpos, ypos, xwidth, yheight);
			Thread.sleep(100);
			findtheposition(440, 118, 45, 38);
			operationLabel.setBounds(xpos, ypos, xwidth, yheight);
			operationLabel.setIcon(divideIcon);
			Thread.sleep(100);
			findtheposition(505, 113, 70, 50);
			num2OfOpLabel.setBounds(xpos, ypos, xwidth, yheight);
			textnum2OfOpLabel.setText(Integer.toString(number1ofOp));
			textnum2OfOpLabel.setBounds(xpos, ypos, xwidth, yheight);
			Thread.sleep(100);
			findtheposition(595, 118, 45, 38);
			equalLabel.setBounds(xpos, ypos, xwidth, yheight);
			Thread.sleep(100);
			findtheposition(660, 113, 70, 50);
			answerOfOpLabel.setBounds(xpos, ypos, xwidth, yheight);
			textanswerOfOpLabel.setBounds(xpos, ypos, xwidth, yheight);
			// The quotient starts selected in green, matching postowrite 0 from imagesrun, and the
			// remainder unselected in white.
			answerOfOpLabel.setIcon(numberGIcon);
			textRemainderLabel.setText("R");
		    findtheposition(740, 113, 70, 50);
		    textRemainderLabel.setBounds(xpos, ypos, xwidth, yheight);
		    Thread.sleep(100);
		    findtheposition(820, 113, 70, 50);
		    remainderOfOpLabel.setBounds(xpos, ypos, xwidth, yheight);
		    textremainderOfOpLabel.setBounds(xpos, ypos, xwidth, yheight);
		    remainderOfOpLabel.setIcon(numberWIcon);
		    textremainderOfOpLabel.setText("");
			findtheposition(140, 480, 50, 40);
			instructions1b.setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(290, 480, 50, 40);
			instructions2b.setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(1020, 480, 50, 40);
			instructions3b.setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(1085, 480, 50, 40);
			instructions4b.setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(1150, 480, 50, 40);
			instructions5b.setBounds(xpos, ypos, xwidth, yheight);
			// The 4-second sleep keeps the controls disabled while the prompt plays.
			if (withsound & firsttime){
				Sound.play("Files/Sounds/writeanswerorbuttons.wav");
				Thread.sleep(4000); 
			}
			instructions1b.setEnabled(true);
			instructions2b.setEnabled(true);
			instructions3b.setEnabled(true);
			instructions4b.setEnabled(true);
			teacher1b.setEnabled(true);
			teacher2b.setEnabled(true);
	        buttonsenabled();


			firsttime = false;
			} 
		catch (Exception e){}
	}}

	/**
	 * Checks the value just submitted against the slot it was typed into. A correct value locks
	 * that slot through iscorrect and moves selection to the other slot if it is still open. Once
	 * both stored strings equal quotient and remainder, controls are disabled and after 1.5 s the
	 * round is cleared. A wrong value turns the slot red and records a failed try for slot
	 * divisor−1.
	 */
	class ending implements Runnable{public void run(){
	    	try{	 
		    	if ((((postowrite == 0) & (theAnswer == theRezult)) || 
		    	    ((postowrite == 1) & (theAnswer == theRemainder)))) {
	    		if (((postowrite == 0) & (theAnswer == theRezult))) { 
	    			iscorrect[0] = true;
	    			if (!iscorrect[1]){
	    				postowrite = 1;
	    				remainderOfOpLabel.setIcon(numberGIcon);
	    			}
	    		}
		    	else{
		    		iscorrect[1] = true;
	    			if (!iscorrect[0]){
	    				postowrite = 0;
	    				answerOfOpLabel.setIcon(numberGIcon);
	    			} 
		    	}		    	
		    	// Integer.valueOf on a still-empty slot throws, and the catch below ends the run
		    	// there, so after the first correct value nothing more happens until the second is
		    	// submitted.
		    	if (!hastakenhelp){
		    		if (((Integer.valueOf(stofposition[0]) == theRezult) & (Integer.valueOf(stofposition[1]) == theRemainder))){
		    			// A success is recorded only when both values are right and no help was
		    			// taken; divisor 7 goes to slot 6 in mode one and slot 14 in mode two.
		    			Dealwritehistoryfile(1,number1ofOp-1);
		    			Sound.play("Files/Sounds/bravo.wav");	
		    		}
		    	}
		    	else{
    				// After help, a correct value plays a sound even while the other slot is still
    				// open, and nothing is recorded.
    				Sound.play("Files/Sounds/correct.wav");
    			}

	    	// Both slots must parse to the right values before the round closes; the sleep leaves
	    	// the finished equation on screen briefly.
	    	if (((Integer.valueOf(stofposition[0]) == theRezult) & (Integer.valueOf(stofposition[1]) == theRemainder))){
		    	teacher1b.setEnabled(false);
				teacher2b.setEnabled(false);
				towriteb.setEnabled(false);
				instructions1b.setEnabled(false);
				instructions2b.setEnabled(false);
				instructions3b.setEnabled(false);
				instructions4b.setEnabled(false);
				instructions5b.setEnabled(false);
				buttonsnotenabled();
				Thread.sleep(1500);
	    		clearScreenOfplay1();
	    		clearhelp();
	    		clearinstructions();}
	    	}
	    	else{
		    	// Each wrong submission counts one more try without success, so repeated wrong
		    	// entries add several tries in one round.
		    	if (((postowrite == 0) & (theAnswer != theRezult))){
		    		answerOfOpLabel.setIcon(numberRIcon);
		    		
		    		Dealwritehistoryfile(2, number1ofOp-1);
		    	}
		    	
		    if (((postowrite == 1) & (theAnswer != theRemainder))){
		    		remainderOfOpLabel.setIcon(numberRIcon);
		    		Dealwritehistoryfile(2, number1ofOp-1);
		  	}
	    	}
	   	
		 
	    	} 
		catch(Exception e){}
	}}

	/**
	 * Explains a one-digit quotient by bracketing the dividend between two multiples of the
	 * divisor. Each arrow click increments gostep and a new thread adds one step; step 0 opens the
	 * panel and disables other controls, step 5 disables the arrow. For 45 : 7 it shows 6 x 7 =
	 * 42, then 7 x 7 = 49, then 45 - 6 x 7 = 3 as the remainder.
	 */
	class givehelp1a implements Runnable{public void run(){
	 try{
	    	String explanation, explanation1, explanation2; 
	    	String stnumber2, stnumberdecoftwo;
	    	String whatRem;
	    	String number1toprintMULTI,  whatRem3, whatRem4,whatRem2, whatRem5;
	    	explanation1 = ""; explanation2 = ""; explanation = ""; 
	    	if (gostep == 0) {
	    		disablebuttons();
			}
			
  		// Step 0 places the solution panel, close button and arrow; the revalidate and repaint
  		// make the newly placed panel appear at once.
  		if (gostep  == 0) {
 			findtheposition(340, 250, 670, 400);
 			solutionLabel.setBounds(xpos, ypos, xwidth, yheight);
 		   	solutionLabel.revalidate();
 		   	solutionLabel.getParent().repaint();
 		   	findtheposition(350, 595, 50, 40);
 		   	exithelpb.setBounds(xpos, ypos, xwidth, yheight);
 		   	exithelpb.setEnabled(true);
 		   	gob.setEnabled(true);
 		   	findtheposition(410, 595, 50, 40);
 		   	gob.setBounds(xpos,ypos, xwidth, yheight);
 		   	findtheposition(470, 595, 660, 40);
 		   	texthelpLabel[1].setText("Click the arrow if it is enabled.");
 		   	texthelpLabel[1].setBounds(xpos, ypos, xwidth, yheight);
		}
		
		// Each step writes into its own texthelpLabel on a fixed row 35 design units below the
		// last, so earlier lines stay visible.
		if (gostep  == 1) {
			explanation1  = "We try to find the number that when multiplied";
			findtheposition(350, 260, 660, 35);
			texthelpLabel[2].setText(explanation1);
			texthelpLabel[2].setBounds(xpos, ypos, xwidth, yheight);
			number1toprintMULTI = Integer.toString(number1ofOp);
			stnumber2 = Integer.toString(number2ofOp);
			explanation2 = "with "+number1toprintMULTI+" it will has result equal with "+stnumber2;
			findtheposition(350, 295, 660, 35);
			texthelpLabel[3].setText(explanation2);
			texthelpLabel[3].setBounds(xpos, ypos, xwidth, yheight);
		}
		
		if (gostep  == 2) {
			number1toprintMULTI = Integer.toString(number1ofOp);
   		 	whatRem= Integer.toString(theRezult);
		 	whatRem2 = Integer.toString(theRezult*number1ofOp);
			explanation2 = "We have       "+whatRem+" x "+number1toprintMULTI+" = "+whatRem2;			
			findtheposition(350, 330, 660, 35);
			texthelpLabel[4].setText(explanation2);
			texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);
		}
		
		if (gostep  == 3) {
			number1toprintMULTI = Integer.toString(number1ofOp);
   		 	whatRem= Integer.toString(theRezult+1);
		 	whatRem2 = Integer.toString((theRezult+1)*number1ofOp);
		 	explanation = "and  ";
			findtheposition(350, 365, 60, 35);
			texthelpLabel[5].setText(explanation);
			texthelpLabel[5].setBounds(xpos, ypos, xwidth, yheight);
			explanation = whatRem+" x "+number1toprintMULTI+" = "+whatRem2;
			findtheposition(470, 365, 660, 35);
			texthelpLabel[6].setText(explanation);
			texthelpLabel[6].setBounds(xpos, ypos, xwidth, yheight);
		}
		
		// Step 4 states that no multiple of the divisor hits the dividend exactly, which always
		// holds here since the remainder is never 0.
		if (gostep  == 4) {
			number1toprintMULTI = Integer.toString(number1ofOp);
   		 	stnumber2 = Integer.toString(number2ofOp);
		 	explanation1  = "We see that there is no number that when multiplied";
			findtheposition(350, 400, 660, 35);
			texthelpLabel[7].setText(explanation1);
			texthelpLabel[7].setBounds(xpos, ypos, xwidth, yheight);
			explanation2 = "with "+number1toprintMULTI+" has result "+stnumber2;
			findtheposition(350, 435, 660, 35);
			texthelpLabel[8].setText(explanation2);
			texthelpLabel[8].setBounds(xpos, ypos, xwidth, yheight);
		}

		 
		// Step 5 names the quotient and derives the remainder as dividend minus quotient ×
		// divisor, then disables the arrow.
		if (gostep  == 5) {
  		 	whatRem= Integer.toString(theRezult);
  		 	explanation1  = "The division is not perfect.";
			findtheposition(350, 470, 660, 35);
			texthelpLabel[9].setText(explanation1);
			texthelpLabel[9].setBounds(xpos, ypos, xwidth, yheight);
			explanation2 = "  "+whatRem+" is the quotient and ";
			findtheposition(350, 505, 660, 35);
			texthelpLabel[10].setText(explanation2);
			texthelpLabel[10].setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(350, 540, 660, 35);
			stnumberdecoftwo = Integer.toString(theRemainder);
			whatRem3 = Integer.toString(theRezult);
			whatRem4 = Integer.toString(number1ofOp);
			whatRem5 = Integer.toString(number2ofOp);
			explanation = "  "+whatRem5+" - "+whatRem3+" x "+whatRem4+" = "+stnumberdecoftwo+"  is the remainder";
			texthelpLabel[11].setText(explanation);
			texthelpLabel[11].setBounds(xpos, ypos, xwidth, yheight);
			gob.setEnabled(false);
		}

  		
	
 		
  	} catch (Exception e) {}
}}
	
	/**
	 * Explains a two-digit quotient by splitting the dividend into tens and units, dividing the
	 * tens, and carrying their remainder into the units. ycoor grows by 35 design units per line
	 * so rows stack below the previous one.
	 */
	class givehelp1b implements Runnable{public void run(){
		 try{
		    	String explanation, explanation1, explanation2; 
		    	int decinrem;
		    	String stnumber1, stnumber2, stnumberdecoftwo;
		    	String whatRem, whatRem2, whatRem3, whatRem4, whatRem5;
		    	explanation1 = ""; explanation2 = ""; explanation = ""; 
		    	if (gostep == 0) {
		    		stsolution = "";
		    		disablebuttons();
				}
				
  		// stsolution is reset on step 0 so text from an earlier help run does not carry over.
  		if (gostep  == 0) {
		    	stsolution = "";
 			findtheposition(340, 250, 670, 440);
 			solutionLabel.setBounds(xpos, ypos, xwidth, yheight);
 		   	solutionLabel.revalidate();
 		   	solutionLabel.getParent().repaint();
 		   	findtheposition(350, 635, 50, 40);
 		   	exithelpb.setBounds(xpos, ypos, xwidth, yheight);
 		   	exithelpb.setEnabled(true);
 		   	gob.setEnabled(true);
 		   	findtheposition(410, 635, 50, 40);
 		   	gob.setBounds(xpos,ypos, xwidth, yheight);
 		   	findtheposition(470, 635, 660, 40);
 		   	texthelpLabel[1].setText("Click the arrow if it is enabled.");
 		   	texthelpLabel[1].setBounds(xpos, ypos, xwidth, yheight);
		}
		
		// Step 1 restates the dividend as tens plus units, e.g. 77 as 7 tens + 7 units divided by
		// 3, and sets ycoor to that row.
		if (gostep  == 1) {
			stnumber1 = Integer.toString(number1ofOp);
  		 	stnumber2 = Integer.toString(number2ofOp);
  		 	stnumberdecoftwo = Integer.toString(decades2ofOp);
  		 	whatRem = Integer.toString(monades2ofOp);
			explanation1  = "We separate the number "+stnumber2+" in "+stnumberdecoftwo+" tens"+"+ "+whatRem+" units";
			findtheposition(350, 260, 660, 35);
			texthelpLabel[2].setText(explanation1);
			texthelpLabel[2].setBounds(xpos, ypos, xwidth, yheight);
			stnumber2 = Integer.toString(monades2ofOp);
			explanation2 = "and the division now is ( "+stnumberdecoftwo+" tens +"+stnumber2+" units"+") : "+stnumber1;
			findtheposition(350, 295, 660, 35);
			texthelpLabel[3].setText(explanation2);
			texthelpLabel[3].setBounds(xpos, ypos, xwidth, yheight);
			ycoor = 295;
		}
		
		// When the tens divide exactly, gostep++ falls through to the next block in the same run,
		// so steps 2–4 are skipped and one click reaches step 5. For 83 : 4 that click goes
		// straight to 8 : 4 = 2 tens and 3 : 4 = 0 with remainder 3.
		if (gostep  == 2) {
 		 	if (decades2ofOp%number1ofOp > 0){
 		 		stnumber1 = Integer.toString(number1ofOp);
  		 		stnumberdecoftwo = Integer.toString(decades2ofOp);
  		 		ycoor = ycoor + 35;
  		 		explanation1  = "The division  "+stnumberdecoftwo+" : "+stnumber1+" is not perfect.";
  		 		findtheposition(350, ycoor, 660, 35);
  		 		texthelpLabel[4].setText(explanation1);
  		 		texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);
  		 		whatRem = Integer.toString(decades2ofOp/number1ofOp);
  		 		whatRem2 = Integer.toString(decades2ofOp%number1ofOp);
  		 		ycoor = ycoor + 35;
  		 		explanation2  = "It has quotient "+whatRem+"  and remainder "+whatRem2;
  		 		findtheposition(350, ycoor, 660, 35);
  		 		texthelpLabel[5].setText(explanation2);
  		 		texthelpLabel[5].setBounds(xpos, ypos, xwidth, yheight);
  		 		whatRem = Integer.toString(decades2ofOp);
  		 		whatRem2 = Integer.toString(decades2ofOp-(decades2ofOp%number1ofOp));
   		 		whatRem3 = Integer.toString(decades2ofOp%number1ofOp);
   		 		ycoor = ycoor + 35;
   		 		explanation = "We write "+whatRem+"  tens as "+whatRem2+" tens"+" + "+whatRem3+" tens ";
  		 		findtheposition(350, ycoor, 660, 35); 
  		 		texthelpLabel[6].setText(explanation);
  		 		texthelpLabel[6].setBounds(xpos, ypos, xwidth, yheight);
 			}
			else gostep++;
		}
		
		if (gostep  == 3) {
			if (decades2ofOp%number1ofOp >0){
   		 		decinrem = decades2ofOp%number1ofOp;
    		 	stnumberdecoftwo = Integer.toString(decades2ofOp-decinrem);
    		 	stnumber2 = Integer.toString( monades2ofOp);
    		 	stnumber1 = Integer.toString(number1ofOp);
    		 	whatRem3 = Integer.toString(decinrem);
    		 	explanation = "and the division now is ( "+stnumberdecoftwo+" tens"+"+ "+whatRem3+" tens + "+stnumber2+" units"+") : "+stnumber1;
    		 	ycoor = ycoor + 35;
    		 	findtheposition(350, ycoor, 660, 35);
    		 	texthelpLabel[7].setText(explanation);
    		 	texthelpLabel[7].setBounds(xpos, ypos, xwidth, yheight);
			}
		 	else gostep++;
		}
		   	
			
		// For 77 : 3 the earlier steps show 7 tens giving quotient 2 and remainder 1, written as 6
		// tens + 1 ten; here the carried ten joins the units as 17.
		if (gostep  == 4) {
			if (decades2ofOp%number1ofOp >0){
   		 		decinrem = decades2ofOp%number1ofOp;
    		 	stnumberdecoftwo = Integer.toString(decades2ofOp-decinrem);
    		 	whatRem3 = Integer.toString((10*decinrem+monades2ofOp));
    		    stnumber1 = Integer.toString( number1ofOp);
    		    explanation = "ie ( "+stnumberdecoftwo+" tens"+" + "+whatRem3+" units"+") : "+stnumber1;
    		    ycoor = ycoor + 35;
    		    findtheposition(560, ycoor, 630, 35);
    		    texthelpLabel[8].setText(explanation);
    		    texthelpLabel[8].setBounds(xpos, ypos, xwidth, yheight);
			}
		 	else gostep++;
		}
		
		// Step 5 divides the reduced tens and the combined units separately; for 77 : 3 that is 6
		// : 3 = 2 tens and 17 : 3 = 5 with remainder 2.
		if (gostep  == 5) {
		 	decinrem = decades2ofOp%number1ofOp;
 		 	stnumberdecoftwo = Integer.toString(decades2ofOp-decinrem);
 		 	whatRem = Integer.toString((decades2ofOp-decinrem)/number1ofOp);
    		stnumber1 = Integer.toString( number1ofOp);
		 	explanation = "We do the divisions   "+stnumberdecoftwo +" : "+stnumber1+" = "+whatRem+" tens";
		 	ycoor = ycoor + 35;
		 	findtheposition(350, ycoor, 660, 35);
		 	texthelpLabel[9].setText(explanation);
		 	texthelpLabel[9].setBounds(xpos, ypos, xwidth, yheight);
		 	stnumberdecoftwo = Integer.toString(10*decinrem+monades2ofOp);
		 	whatRem4 = Integer.toString((10*decinrem+monades2ofOp)/number1ofOp);
		 	whatRem5 = Integer.toString((10*decinrem+monades2ofOp)%number1ofOp);
		 	explanation = stnumberdecoftwo +" : "+stnumber1+" = "+whatRem4+"  and remainder "+whatRem5+" units";
		 	ycoor = ycoor + 35;
		 	findtheposition(540, ycoor, 660, 35);
		 	texthelpLabel[10].setText(explanation);
		 	texthelpLabel[10].setBounds(xpos, ypos, xwidth, yheight);
		}
		
		// Step 6 states quotient and remainder from the drawn values and disables the arrow.
		if (gostep  == 6) {
			whatRem = Integer.toString(theRezult);
			whatRem2 = Integer.toString(theRemainder);
			explanation = "The result is quotient = "+whatRem+"  and remainder = "+whatRem2;
			ycoor = ycoor + 35;
			findtheposition(350, ycoor, 660, 35);
			texthelpLabel[11].setText(explanation);
			texthelpLabel[11].setBounds(xpos, ypos, xwidth, yheight);
			gob.setEnabled(false);
		}
		
  		 } catch (Exception e) {}
}}
	
	/**
	 * Explains the quotient as repeated addition of the divisor. theCounter, set to 1 by
	 * teacher2b, counts the divisors shown; step 2 shows the first, step 3 adds one more per
	 * click, then steps 4 and 5 state the overshoot and the remainder.
	 */
	class givehelp2a implements Runnable{public void run(){
		   try{
		    	String explanation1; 
		    	String stnumber1, stnumber2, stnumberdecoftwo;
		    	String whatRem;
		    	String number1toprintMULTI,number1toprintMULTI2, whatRem2;
		    	explanation1 = ""; 
		    	if (gostep2 == 0) {
		    		disablebuttons();
				}
				
	  		if (gostep2  == 0) {
	 			findtheposition(340, 250, 670, 400);
	 			solutionLabel.setBounds(xpos, ypos, xwidth, yheight);
	 		   	solutionLabel.revalidate();
	 		   	solutionLabel.getParent().repaint();
	 		   	findtheposition(350, 595, 50, 40);
	 		   	exithelpb.setBounds(xpos, ypos, xwidth, yheight);
	 		   	exithelpb.setEnabled(true);
	 		   	go2b.setEnabled(true);
	 		   	findtheposition(410, 595, 50, 40);
	 		   	go2b.setBounds(xpos,ypos, xwidth, yheight);
	 		   	findtheposition(470, 595, 660, 40);
	 		   	texthelpLabel[1].setText("Click the arrow if it is enabled.");
	 		   	texthelpLabel[1].setBounds(xpos, ypos, xwidth, yheight);
			}
			
			// Step 1 states the goal, e.g. how many 7 add up to 45.
			if (gostep2  == 1) {
				stnumber1 = Integer.toString(number1ofOp);
	  		 	stnumber2 = Integer.toString(number2ofOp);
				explanation1  = "We will find  how many "+stnumber1+" we must add up to "+stnumber2;
				findtheposition(350, 260, 660, 35);
				texthelpLabel[2].setText(explanation1);
				texthelpLabel[2].setBounds(xpos, ypos, xwidth, yheight);
			}
			
			// Step 2 shows the first term, its count 1 and the running total equal to the divisor,
			// then moves theCounter to 2.
			if (gostep2  == 2) {
				stnumber1 = "We have";
				findtheposition(350, 295, 660, 35);
				texthelpLabel[4].setText(stnumber1);
				texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);
				stsolution = Integer.toString(number1ofOp)+" + ";
				findtheposition(450, 295, 660, 35);
				texthelpLabel[5].setText(stsolution);
				texthelpLabel[5].setBounds(xpos, ypos, xwidth, yheight);
				stnumberdecoftwo = Integer.toString(theCounter);
				findtheposition(440, 330, 60, 35);
				texthelpLabel[6].setText(stnumberdecoftwo);
				texthelpLabel[6].setBounds(xpos, ypos, xwidth, yheight);
				number1toprintMULTI = Integer.toString(theCounter*number1ofOp);
				findtheposition(480, 330, 60, 35);
				texthelpLabel[7].setText(number1toprintMULTI);
				texthelpLabel[7].setBounds(xpos, ypos, xwidth, yheight);			
				theCounter++;
				
			}
			
			// keeps adding one more divisor per click until the quotient is reached
			if (gostep2 == 3){
				// Setting gostep2 back to 2 makes the next click's increment return here; once
				// theCounter passes the quotient, gostep2 is left at 3 so the next click reaches
				// step 4. With quotient 3, clicks show 1, 2 and 3 terms, then the overshoot line.
				if (theCounter <  (theRezult+1)){
					number1toprintMULTI = Integer.toString(number1ofOp);
					number1toprintMULTI2 = Integer.toString(theCounter);
					stsolution = stsolution+number1toprintMULTI+" + ";	
					texthelpLabel[5].setText(stsolution);
					// The count and running-total labels move 35 design units right per term,
					// following the growing sum.
					findtheposition(480+(theCounter-1)*35, 330, 60, 35);
					number1toprintMULTI =Integer.toString(theCounter*number1ofOp);
					texthelpLabel[7].setText(number1toprintMULTI);
					texthelpLabel[7].setBounds(xpos, ypos, xwidth, yheight);
					texthelpLabel[6].setText(number1toprintMULTI2);
					gostep2 = 2;
					theCounter++;
				}
				if (theCounter == (theRezult+1)){
					gostep2 = 3;
				}
			}

			if (gostep2  == 4) {
	  		 	stnumberdecoftwo = Integer.toString(number1ofOp);
	  		 	stnumber2 = Integer.toString(number2ofOp);
			 	explanation1  = "If we add one more "+stnumberdecoftwo+" we will overcome "+stnumber2;
				findtheposition(350, 365, 660, 35);
				texthelpLabel[8].setText(explanation1);
				texthelpLabel[8].setBounds(xpos, ypos, xwidth, yheight);	
			}
			
			// Step 5 names the quotient and gets the remainder as dividend minus the sum reached,
			// then disables the arrow.
			if (gostep2  == 5) {
	 		 	stnumberdecoftwo = Integer.toString(theRezult);
				explanation1 = "  "+stnumberdecoftwo+" is the quotient  and ";
				findtheposition(350, 400, 660, 35);
				texthelpLabel[9].setText(explanation1);
				texthelpLabel[9].setBounds(xpos, ypos, xwidth, yheight);
				stnumberdecoftwo = Integer.toString(number2ofOp);
				whatRem = Integer.toString(number2ofOp-theRemainder);
				whatRem2 = Integer.toString(theRemainder);
				explanation1 = "  "+stnumberdecoftwo+" - "+whatRem+" = "+whatRem2+" is the remainder of the division";
				findtheposition(350, 435, 660, 35);
				texthelpLabel[10].setText(explanation1);
				texthelpLabel[10].setBounds(xpos, ypos, xwidth, yheight);
				go2b.setEnabled(false);
			}
			
	  		 } catch (Exception e) {}
}}	
	
   /**
    * Draws the long-division frame for the mode-two help, which givehelp2b fills in step by step.
    * Digit buttons and two instruction buttons are hidden meanwhile. Dividends under 100 shift the
    * cell columns 15 design units left to sit under the shorter number.
    */
   public void writebasics(){
 	   String explanation1;
 	   for (int k = 0;k<11; k++){
		   button[k].setBounds(0,0,0,0);
	   } 
 	  	
 	   instructions2b.setBounds(0, 0, 0, 0);
 	   instructions3b.setBounds(0, 0, 0, 0);
 	   int diff = 0;
 	   String number1toprintMULTI, number1toprintMULTI2;
		if (number2ofOp < 100){
			diff = -15;
		}
		explanation1  = "We will use the vertical way.";
		findtheposition(250, 210, 680, 35);
		texthelpLabel[2].setText(explanation1);
		texthelpLabel[2].setBounds(xpos, ypos, xwidth, yheight);
		number1toprintMULTI = Integer.toString(number2ofOp);
		number1toprintMULTI2 = Integer.toString(number1ofOp); 
		// Cell roles: label 1 holds the dividend, 2 the divisor, 3 the quotient, 4 the first
		// product to subtract, 5 the difference, 6 the brought-down digit, 7 the second product
		// and 8 the remainder; basenum 1 and 2 are the bracket lines, 3 and 4 the underline bars.
		findtheposition(340, 290, 90, 35);
		textbasenumLabel[1].setText(number1toprintMULTI);
		textbasenumLabel[1].setHorizontalAlignment(SwingConstants.LEFT);
		textbasenumLabel[1].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(380+diff, 280, 20, 35);
		texthelpLabel[9].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(310+diff, 320, 60, 35);
		textbasenumLabel[4].setText("");
		textbasenumLabel[4].setHorizontalAlignment(SwingConstants.RIGHT);
		textbasenumLabel[4].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(330+diff, 355, 60, 3);
		basenumLabel[3].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(310+diff, 360, 60, 35);
		textbasenumLabel[5].setText("");
		textbasenumLabel[5].setHorizontalAlignment(SwingConstants.RIGHT);
		textbasenumLabel[5].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(325+diff, 360, 60, 35);
		textbasenumLabel[6].setText("");
		textbasenumLabel[6].setHorizontalAlignment(SwingConstants.RIGHT);
		textbasenumLabel[6].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(325+diff, 390, 60, 35);
		textbasenumLabel[7].setText("");
		textbasenumLabel[7].setHorizontalAlignment(SwingConstants.RIGHT);
		textbasenumLabel[7].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(335+diff, 425, 60, 3);
		basenumLabel[4].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(355+diff, 430, 30, 35);
		textbasenumLabel[8].setText("");
		textbasenumLabel[8].setHorizontalAlignment(SwingConstants.RIGHT);
		textbasenumLabel[8].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(260, 290, 30, 35);
		textbasenumLabel[2].setText(number1toprintMULTI2);
		textbasenumLabel[2].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(320, 280, 75, 3);
		basenumLabel[1].setIcon(blueIcon);
		basenumLabel[1].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(320, 280, 3, 50);
		basenumLabel[2].setIcon(blueIcon);
		basenumLabel[2].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(340, 240, 60, 35);
		textbasenumLabel[3].setText("");
		textbasenumLabel[3].setBounds(xpos, ypos, xwidth, yheight);
		textbasenumLabel[3].setHorizontalAlignment(SwingConstants.LEFT);
	}

   /**
    * Walks through long division on the writebasics frame. isShort is true when the tens reach the
    * divisor, so the tens are divided first; otherwise the whole dividend is divided at once.
    */
   class givehelp2b implements Runnable{public void run(){
	   try{
	    	String explanation, explanation1; 
	    	String stnumber1, stnumber2, stnumberdecoftwo;
	    	String whatRem, whatRem3, whatRem5, whatRem6;
	    	String number1toprintMULTI;
	    	explanation1 = ""; explanation = ""; 
	    	boolean isShort = true;
	    	int difx = 0;
	    	// Dividend 77 with divisor 3 has 7 tens, not below 3, so isShort stays true.
	    	if (number2ofOp/10 < number1ofOp){
	    		isShort = false;
	    	} 
	    	if (number2ofOp < 100){
				difx = -15;
			}
			// Step 0 opens a larger panel, disables other controls and draws the empty frame.
			if (gostep2 == 0) {
	    		disablebuttons();
			    
				findtheposition(240, 200, 870, 500);
				solutionLabel.setBounds(xpos, ypos, xwidth, yheight);
				solutionLabel.revalidate();
				solutionLabel.getParent().repaint();
				findtheposition(250, 640, 50, 40);
				exithelpb.setBounds(xpos, ypos, xwidth, yheight);
				exithelpb.setEnabled(true);
				go2b.setEnabled(true);
				findtheposition(310, 640, 50, 40);
				go2b.setBounds(xpos,ypos, xwidth, yheight);
				findtheposition(370, 645, 660, 40);
				texthelpLabel[1].setText("Click the arrow if it is enabled.");
				texthelpLabel[1].setBounds(xpos, ypos, xwidth, yheight);
				writebasics();
		}
		// In the short case gostep2++ lets step 2 run in the same click. Otherwise gostep2 becomes
		// 7, whose block does nothing in that case, so the next click goes to step 8.
		if (gostep2  == 1) {
			ycoor = 215;
			if (!isShort ){
	 		 	stnumberdecoftwo = Integer.toString(number2ofOp/10);
	 		 	stnumber1 = Integer.toString(number1ofOp);
	 		 	stnumber2 = Integer.toString(number2ofOp);
	 		 	explanation1  = "  "+stnumberdecoftwo+" is less than  "+stnumber1+". So we use "+stnumber2;
	 		 	ycoor = ycoor + 35;
	 		 	findtheposition(470, ycoor, 800, 35);
	 		 	texthelpLabel[3].setText(explanation1);
	 		 	texthelpLabel[3].setBounds(xpos, ypos, xwidth, yheight);
	 		 	findtheposition(365, 280, 30, 35);
				texthelpLabel[4].setText("'");
				texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);
				findtheposition(480, 280, 90, 35);
				textbasenumLabel[4].setText("");
				textbasenumLabel[4].setHorizontalAlignment(SwingConstants.RIGHT);
				findtheposition(280, 325, 90, 35);
				textbasenumLabel[7].setText("");
				textbasenumLabel[7].setHorizontalAlignment(SwingConstants.RIGHT);
				textbasenumLabel[7].setBounds(xpos, ypos, xwidth, yheight);
				findtheposition(320, 365, 60, 3);
				basenumLabel[4].setBounds(xpos, ypos, xwidth, yheight);
				findtheposition(280, 370, 90, 35);
				textbasenumLabel[8].setText("");
				textbasenumLabel[8].setHorizontalAlignment(SwingConstants.RIGHT);
				textbasenumLabel[8].setBounds(xpos, ypos, xwidth, yheight);	
				gostep2 = 7;
	 		 }			
			else{
			findtheposition(365+difx, 280, 30, 35);
			texthelpLabel[4].setText("'");
			texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);
			gostep2++;
			}
		}
		
		// For 77 : 3, 7 : 3 gives 2, written into the quotient cell; steps 3 to 6 then show 2 × 3
		// = 6 and 7 − 6 = 1 and write -6 and 1 into the frame.
		if (gostep2  == 2) {
   		 	stnumberdecoftwo = Integer.toString(decades2ofOp);
   		 	stnumber1 = Integer.toString(number1ofOp);
   		 	whatRem = Integer.toString(decades2ofOp/number1ofOp);
 		 	explanation1  = "We divide "+stnumberdecoftwo+"  by "+stnumber1+" and we find "+whatRem;
 		 	ycoor = ycoor + 35;
 		 	findtheposition(470, ycoor, 800, 35);
 		 	texthelpLabel[5].setText(explanation1);
 		 	texthelpLabel[5].setBounds(xpos, ypos, xwidth, yheight);
 		 	textbasenumLabel[3].setText(whatRem);
		} 
		
		if (gostep2  == 3) {
   		 	stnumber1 = Integer.toString(number1ofOp);
   		 	whatRem = Integer.toString(decades2ofOp/number1ofOp);
   		 	explanation1 = Integer.toString((decades2ofOp/number1ofOp)*number1ofOp);
   		 	explanation = "We multiply "+whatRem+" with "+stnumber1+", and we find "+explanation1;
 		 	ycoor = ycoor + 35;
 		 	findtheposition(470, ycoor, 800, 35);
			texthelpLabel[6].setText(explanation);
			texthelpLabel[6].setBounds(xpos, ypos, xwidth, yheight);	
		}

		if (gostep2  == 4) {
	   		stnumberdecoftwo = Integer.toString(decades2ofOp);
	 		whatRem3 = Integer.toString((decades2ofOp/number1ofOp)*number1ofOp);
	 		whatRem5 = Integer.toString(decades2ofOp-(decades2ofOp/number1ofOp)*number1ofOp);
	 		explanation1  = "We subtract "+whatRem3+" from  "+stnumberdecoftwo+" and we find "+whatRem5;
	 		ycoor = ycoor + 35;
		 	findtheposition(470, ycoor, 800, 35);
	 		texthelpLabel[7].setText(explanation1);
	 		texthelpLabel[7].setBounds(xpos, ypos, xwidth, yheight);
		}
		
		// Step 5 writes the first product with a minus sign and draws the bar under it.
		if (gostep2  == 5) {
			if (isShort){
	 		 	number1toprintMULTI = Integer.toString((decades2ofOp/number1ofOp)*number1ofOp);
				number1toprintMULTI = "-"+ number1toprintMULTI;
				textbasenumLabel[4].setText(number1toprintMULTI);
				basenumLabel[3].setIcon(blueIcon);}
		}

		// Step 6 writes the difference of the tens under the bar.
		if (gostep2  == 6) {
			if (isShort){
				number1toprintMULTI = Integer.toString(decades2ofOp-(decades2ofOp/number1ofOp)*number1ofOp);
				textbasenumLabel[5].setText(number1toprintMULTI);
			}
		}

		// Brings the units digit down beside the difference, e.g. 7 beside 1, and marks it with a
		// tick.
		if (gostep2  == 7) {
			if (isShort){
				stnumberdecoftwo = Integer.toString(monades2ofOp);
				explanation1 = "We put down "+stnumberdecoftwo;
				ycoor = ycoor + 35;
				findtheposition(470, ycoor, 800, 35);
				texthelpLabel[8].setText(explanation1);
				texthelpLabel[8].setBounds(xpos, ypos, xwidth, yheight);
	 			texthelpLabel[9].setText("'");
	 			textbasenumLabel[6].setText(stnumberdecoftwo);
			}
		}

		// The second partial dividend is the dividend minus the tens already used: 77 − 10×2×3 =
		// 17, and 17 : 3 gives 5, so the quotient cell now shows the full quotient 25.
		if (gostep2  == 8) {
 		 	stnumber1 = Integer.toString(number1ofOp);
 		 	
 		 	whatRem = Integer.toString((number2ofOp-10*(decades2ofOp/number1ofOp)*number1ofOp));
 		 	explanation1  = "We divide "+whatRem+"  by "+stnumber1+" and we find "+Integer.toString((number2ofOp-10*(decades2ofOp/number1ofOp)*number1ofOp)/number1ofOp);
 		 	ycoor = ycoor + 35;
	 		findtheposition(470, ycoor, 800, 35);
 		 	texthelpLabel[10].setText(explanation1);
 		 	texthelpLabel[10].setBounds(xpos, ypos, xwidth, yheight);
	 		
	 		whatRem6 = Integer.toString(theRezult);
	 		explanation = "and the quodient of the division is "+whatRem6;
	 		ycoor = ycoor + 35;
		 	findtheposition(470, ycoor, 800, 35);
	 		texthelpLabel[11].setText(explanation);
	 		texthelpLabel[11].setBounds(xpos, ypos, xwidth, yheight);
			textbasenumLabel[3].setText(whatRem6);
		}
		
		// If the partial dividend exceeds the divisor, step 9 shows the product to subtract (5 × 3
		// = 15) and step 10 the remainder 2; otherwise step 9 already states the remainder and
		// disables the arrow.
		if (gostep2  == 9) {
	 		stnumber2 = Integer.toString((number2ofOp-10*(decades2ofOp/number1ofOp)*number1ofOp));
	 		int theratio = Integer.valueOf(stnumber2)/number1ofOp;
			if (Integer.valueOf(stnumber2) > number1ofOp){
				number1toprintMULTI = Integer.toString(theratio);
  		 		stnumberdecoftwo = Integer.toString((theratio)*number1ofOp);
  		 		stnumber1 = Integer.toString(number1ofOp);
 		 		explanation1  = "We multiply "+number1toprintMULTI+"  with "+stnumber1+" and we find "+stnumberdecoftwo;
	 		 	ycoor = ycoor + 35;
		 		findtheposition(470, ycoor, 800, 35);
	 		 	texthelpLabel[12].setText(explanation1);
	 		 	texthelpLabel[12].setBounds(xpos, ypos, xwidth, yheight);	
		 		stnumber2 = Integer.toString((number2ofOp-10*(decades2ofOp/number1ofOp)*number1ofOp));
		 		explanation = "which we subtract from "+stnumber2;
			 	ycoor = ycoor + 35;
		 		findtheposition(470, ycoor, 800, 35);
			 	texthelpLabel[13].setText(explanation);
			 	texthelpLabel[13].setBounds(xpos, ypos, xwidth, yheight);			
		 		number1toprintMULTI = Integer.toString(theratio*number1ofOp);
		 		textbasenumLabel[7].setText("-"+number1toprintMULTI);
		 		basenumLabel[4].setIcon(blueIcon);
			}
			else{
	 		stnumber1 = Integer.toString(number1ofOp);
 			stnumberdecoftwo = Integer.toString(theRemainder);
	 		explanation = "Because "+ stnumberdecoftwo+" is less than " +stnumber1;
			ycoor = ycoor + 35;
			findtheposition(470, ycoor, 800, 35);
		 	texthelpLabel[12].setText(explanation);
		 	texthelpLabel[12].setBounds(xpos, ypos, xwidth, yheight);	
	 		stnumberdecoftwo = Integer.toString(theRemainder);
	 		explanation = "  "+ stnumberdecoftwo+" is the remainder of the division. ";
			ycoor = ycoor + 35;
			findtheposition(470, ycoor, 800, 35);
		 	texthelpLabel[13].setText(explanation);
		 	texthelpLabel[13].setBounds(xpos, ypos, xwidth, yheight);
		 	go2b.setEnabled(false);
			}
		}
		
		// Step 10 writes the remainder into the bottom cell and disables the arrow.
		if (gostep2  == 10) {
			whatRem6 = Integer.toString(theRemainder);
	 		explanation = "and we find "+ whatRem6+" which is the remainder";
			ycoor = ycoor + 35;
			findtheposition(470, ycoor, 800, 35);
		 	texthelpLabel[14].setText(explanation);
		 	texthelpLabel[14].setBounds(xpos, ypos, xwidth, yheight);
	 		textbasenumLabel[8].setText(whatRem6); 
	 		go2b.setEnabled(false); 
		}
		    
 	    } catch (Exception e) {}
}}
   
   /**
    * Plays one spoken instruction chosen by theinstruction with all controls disabled, sleeping
    * for a fixed time per recording so controls return after it.
    */
   class giveinstructions implements Runnable{public void run(){
	    try{
	    buttonsnotenabled();
	    instructions1b.setEnabled(false);
	    instructions2b.setEnabled(false);
	    instructions3b.setEnabled(false);
	    instructions4b.setEnabled(false);
	    instructions5b.setEnabled(false);
	    teacher1b.setEnabled(false);
	    teacher2b.setEnabled(false);
	    towriteb.setEnabled(false);
	    Thread.sleep(100);
	    if (theinstruction  == 1) {
	    Sound.play("Files/Sounds/towritenumberwithenter.wav");
	    Thread.sleep(9600);
	    }
		
		if (theinstruction  == 2) {
		Sound.play("Files/Sounds/todelete.wav");
	    Thread.sleep(4300);
	    }
		
		if (theinstruction  == 3) {
		Sound.play("Files/Sounds/helpfromteachers.wav");
	    Thread.sleep(3000);
	    }
		
		if (theinstruction  == 4) {
		Sound.play("Files/Sounds/towriteinstructions.wav");
	    Thread.sleep(5500);
	    }
		
		if (theinstruction  == 5) {
		Sound.play("Files/Sounds/towriteat.wav");
	    Thread.sleep(9000);
	    }
	    
	    instructions1b.setEnabled(true);
	    instructions2b.setEnabled(true);
	    instructions3b.setEnabled(true);
	    instructions4b.setEnabled(true);
	    buttonsenabled();
	    // instructions5b comes back only in write mode and towriteb only in mode two.
	    if (towrite){
	    	instructions5b.setEnabled(true);}
	    teacher1b.setEnabled(true);
	    teacher2b.setEnabled(true);
	    if (thesellection == 2){
	    	towriteb.setEnabled(true);
	    }
		
	    } catch (Exception e) {}

}}   
   
	/**
	 * Shows a slot's string in its label. For check cells 4–7 it compares the number with the
	 * expected carry, units, tens or hundreds digit from writemethod and marks the cell red on a
	 * mismatch.
	 */
	public void writenumber(String stnumber2){

		int digit = 0;
		// An empty string leaves digit at 0 and skips the comparison.
		if (stnumber2 != ""){
			digit = Integer.valueOf(stnumber2);
		}
		switch(postowrite){
			case 0: 
				textanswerOfOpLabel.setText(stnumber2);
				break;
			case 1:
				textremainderOfOpLabel.setText(stnumber2);
			    break;
			case 4:
				textbasenumLabel[4].setText(stnumber2);
				if ((stnumber2 != "") && (digit != kratoumeno)){
					basenumLabel[4].setIcon(basenumIconR);
				}
				break;
			case 5:
				textbasenumLabel[5].setText(stnumber2);
				if ((stnumber2 != "") && (digit != monades)){
					basenumLabel[5].setIcon(basenumIconR);
				}
				break;
			case 6:
				textbasenumLabel[6].setText(stnumber2);
				if ((stnumber2 != "") && (digit != decades)){
					basenumLabel[6].setIcon(basenumIconR);
				}
				break;
			case 7:
				textbasenumLabel[7].setText(stnumber2);
				if ((stnumber2 != "") && (digit != ekatontades)){
					basenumLabel[7].setIcon(basenumIconR);
				}
			break;
		}
		
	}
	
	/**
	 * Removes the last digit of the selected slot, if any, then rebuilds, shows and stores its
	 * string, so digits 4 and 5 become "4". postowrite must be 0 or more, since it indexes the
	 * arrays.
	 */
	public void deletedigit(){
		if (alldigits[postowrite] > 0){
		thedigit[postowrite][alldigits[postowrite]] = -1;
		alldigits[postowrite] --;
		}
		String stnumber2 = "";
		for (int j=1; j<4; j++){
			if (thedigit[postowrite][j]>-1){
			stnumber2 = stnumber2 + Integer.toString(thedigit[postowrite][j]);}
	  	}
		writenumber(stnumber2);
		stofposition[postowrite] = stnumber2;
	}
	
		/**
		 * Shows two or three lines of written help in a panel with a close button; step 1 explains
		 * selecting a position, step 2 typing into it.
		 */
		public void writeinstructions(int thestep) {
			for (int k=1;k<4;k++){
			textlineLabel[k].setText("");
			}
			
			
			findtheposition(350, 410, 660, 170);
			baseLabel.setBounds(xpos, ypos, xwidth, yheight);
			findtheposition(370, 535, 50, 40);
			exitinstructionsb.setBounds(xpos, ypos, xwidth, yheight);
			String symbol = "";
			
			if(thestep == 1){
				symbol = " To write in a white or red position click on it and it";
				textlineLabel[1].setText(symbol);
				symbol = " will turn green. Then write the number you want. ";
				textlineLabel[2].setText(symbol);
			}

			if(thestep == 2){
				symbol = " To write in the  green position click on the numbers.";
				textlineLabel[1].setText(symbol);
				symbol = " If green position is the answer, at the end click on the ";
				textlineLabel[2].setText(symbol);
				symbol = " blue arrow key, if it is enabled.";
				textlineLabel[3].setText(symbol);
			}

			for (int k=1;k<4;k++){
				findtheposition(350, 420+(k-1)*35, 650, 35);
				textlineLabel[k].setBounds(xpos, ypos, xwidth, yheight);
			}
		
		}
		
		public void clearinstructions(){
			for (int k=1;k<4;k++){
				textlineLabel[k].setBounds(0, 0, 0, 0);	
			}
			
			baseLabel.setBounds(0, 0, 0, 0);
			exitinstructionsb.setBounds(0, 0, 0, 0);
		}
		
		/**
		 * Closes any help or write panel: hides help text and frame labels 1–19, restores the
		 * digit row and the two instruction buttons hidden by writebasics, and resets quotient and
		 * remainder markers to green and white. postowrite is left as is, so after write mode the
		 * digits stay idle until a slot is clicked.
		 */
		public void clearhelp(){
			for (int k=1;k<20;k++){
				texthelpLabel[k].setBounds(0, 0, 0, 0);
				textbasenumLabel[k].setBounds(0, 0, 0, 0);
				basenumLabel[k].setBounds(0, 0, 0, 0);
				texthelpLabel[k].setText("");
				basenumLabel[k].setIcon(null);
			}
			int startx, starty, xdiff, ydiff, step;
			startx = (int)(355*xpixel);
   		 	starty = (int)(610*ypixel);
   		 	xdiff = (int)(54*xpixel) ;
   		 	ydiff = (int)(40*ypixel);
   		 	step = (int)(59*xpixel);
	 		for (int k=0;k<11;k++){
	 				button[k].setBounds(startx+k*step,starty-(int)(15*ypixel),xdiff,ydiff);
	 	 	}
 		 findtheposition(290, 480, 50, 40);
 		 instructions2b.setBounds(xpos, ypos, xwidth, yheight);
 		 findtheposition(1020, 480, 50, 40);
 		 instructions3b.setBounds(xpos, ypos, xwidth, yheight);
 		 solutionLabel.setBounds(0, 0, 0, 0);
 		 exithelpb.setBounds(0, 0, 0, 0);
 		 gob.setBounds(0, 0, 0, 0);
 		 go2b.setBounds(0, 0, 0, 0);
 		 arc1Label.setBounds(0, 0, 0, 0);
 		 arc2Label.setBounds(0, 0, 0, 0);
 		 answerOfOpLabel.setIcon(numberGIcon);
 		 remainderOfOpLabel.setIcon(numberWIcon);
 		 towrite = false;
 		instructions5b.setEnabled(false);
 		}
		
		public void disablebuttons(){
			buttonsnotenabled();
			instructions1b.setEnabled(false);
			instructions2b.setEnabled(false);
			instructions4b.setEnabled(false);
			instructions3b.setEnabled(false);
			instructions5b.setEnabled(false);
			teacher1b.setEnabled(false);
			teacher2b.setEnabled(false);
			towriteb.setEnabled(false);
		}

		/**
		 * Unlike giveinstructions, this re-enables towriteb in both modes.
		 */
		public void enablebuttons(){
			buttonsenabled();
    		instructions1b.setEnabled(true);
    		instructions2b.setEnabled(true);
    		if (towrite){instructions5b.setEnabled(true);}
    		instructions3b.setEnabled(true);
    		instructions4b.setEnabled(true);
    		teacher1b.setEnabled(true);
    		teacher2b.setEnabled(true);
    		towriteb.setEnabled(true);
		}
		
		/**
		 * Sets up the multiplication check: the dividend's tens and units with "x divisor" below,
		 * a bar, and white answer cells, 5 for units, 6 for tens, 7 for hundreds and 4 above for
		 * the carry. For 45 × 7, 7 × 5 = 35 gives carry 3 and units 5, and 7 × 4 + 3 = 31 gives
		 * tens 1 and hundreds 3, i.e. 315.
		 */
		public void  writemethod() {
			String stnumber1;
			String number1toprint, number1toprint2, number2toprint;

			

			findtheposition(340, 200, 670, 210);
			solutionLabel.setBounds(xpos, ypos, xwidth, yheight);
 		    solutionLabel.revalidate();
 		    solutionLabel.getParent().repaint();
 		   	findtheposition(350, 360, 50, 40);
 		   	exithelpb.setBounds(xpos, ypos, xwidth, yheight);
 		   	exithelpb.setEnabled(true);
 		   	// All 20 help labels are cleared first so text from a previous help does not remain.
 		   	for (int k=0;k<20;k++){
 		   		texthelpLabel[k].setBounds(0, 0, 0, 0);
 		   		texthelpLabel[k].setText("");
 		   		textbasenumLabel[k].setText("");
 		   	}


 		 	stnumber1 = Integer.toString(number1ofOp);
  		 		 	
  		 	number1toprint = "   x  "+ stnumber1;
  		 	number1toprint2 =Integer.toString(decades2ofOp);
  		 	number2toprint = Integer.toString(monades2ofOp);
			  	  
		    // A single-character label beside the carry row; three more sit under the hundreds,
		    // tens and units cells, and their text is shown as it stands.
		    findtheposition(450, 210, 30, 35);
		    texthelpLabel[2].setText("Ê");
		    texthelpLabel[2].setBounds(xpos, ypos, xwidth, yheight);
		    
		    
		    findtheposition(480, 210, 30, 35);
		    basenumLabel[4].setIcon(basenumIconW);
		    basenumLabel[4].setBounds(xpos, ypos, xwidth, yheight);
		    textbasenumLabel[4].setBounds(xpos, ypos, xwidth, yheight);

			
			
			findtheposition(480, 245, 30, 35);
			textbasenumLabel[2].setText(number1toprint2);
			textbasenumLabel[2].setBounds(xpos, ypos, xwidth, yheight);

			findtheposition(515, 245, 30, 35);
			textbasenumLabel[3].setText(number2toprint);
			textbasenumLabel[3].setBounds(xpos, ypos, xwidth, yheight);
			
			findtheposition(460, 280, 90, 35);
			textbasenumLabel[1].setText(number1toprint);
			textbasenumLabel[1].setBounds(xpos, ypos, xwidth, yheight);
			
			findtheposition(445, 320, 120, 4);
			basenumLabel[9].setIcon(blueIcon);
			basenumLabel[9].setBounds(xpos, ypos, xwidth, yheight);
			
			findtheposition(515, 330, 30, 35);
			basenumLabel[5].setIcon(basenumIconW);
			basenumLabel[5].setBounds(xpos, ypos, xwidth, yheight);
		    textbasenumLabel[5].setBounds(xpos, ypos, xwidth, yheight);
			

			
			findtheposition(480, 330, 30, 35);
			basenumLabel[6].setIcon(basenumIconW);
			basenumLabel[6].setBounds(xpos, ypos, xwidth, yheight);
		    textbasenumLabel[6].setBounds(xpos, ypos, xwidth, yheight);
			

		    
			findtheposition(445, 330, 30, 35);
		    basenumLabel[7].setIcon(basenumIconW);
			basenumLabel[7].setBounds(xpos, ypos, xwidth, yheight);
		    textbasenumLabel[7].setBounds(xpos, ypos, xwidth, yheight);
			

		    
			findtheposition(450, 365, 30, 35);
		    texthelpLabel[3].setText("Å");
		    texthelpLabel[3].setBounds(xpos, ypos, xwidth, yheight);

			

			findtheposition(485, 365, 30, 35);
		    texthelpLabel[4].setText("Ä");
		    texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);

			

			findtheposition(520, 365, 30, 35);
		    texthelpLabel[5].setText("Ì");
		    texthelpLabel[5].setBounds(xpos, ypos, xwidth, yheight);
		   
			
			// expected digits of the vertical multiplication, checked in writenumber
			kratoumeno = number1ofOp*monades2ofOp/10;
			monades = number1ofOp*monades2ofOp%10;
		    // The tens product takes in the carry from the units before being split into its last
		    // digit and the rest.
		    decades = (number1ofOp*decades2ofOp+(number1ofOp*monades2ofOp/10))%10;
		    ekatontades = (number1ofOp*decades2ofOp+(number1ofOp*monades2ofOp/10))/10;
		     
	
			answerOfOpLabel.setIcon(numberWIcon);

			
			// No cell is selected yet, so the player must click one before typing.
			postowrite = -1;
	}
		
	/**
	 * Starts a round: draws the numbers, resets per-round flags and every slot buffer to empty,
	 * selects the quotient slot, and disables controls that writeoperation later re-enables. The
	 * layout thread starts last so it reads the new numbers.
	 */
	public void  imagesrun(){
	thenumbersOfOperation();

	hastakenhelp = false;
	answerisgiven = false;
	iscorrect[0] = false;
	iscorrect[1] = false;
	digitsofcase[0] = 3;
	digitsofcase[1] = 2;
	digitsofcase[4] = 1;
	digitsofcase[5] = 1;
	digitsofcase[6] = 1;
	digitsofcase[7] = 1;
	instructions1b.setEnabled(false);
	instructions2b.setEnabled(false);
	instructions5b.setEnabled(false);
	instructions3b.setEnabled(false);
	instructions4b.setEnabled(false);
	teacher1b.setEnabled(false);
	teacher2b.setEnabled(false);
	towriteb.setEnabled(false);
	button[10].setEnabled(false);
	
	teacheracted = false;
	postowrite = 0;
	// Every slot from 0 to 9 gets three empty digits and an empty string, so no digit from the
	// previous round survives.
	for (int i  = 0;i<10;i++){
		alldigits[i] = 0;
	} 
	for (int i = 0;i<10;i++){
	thedigit[i][1] = -1;
	thedigit[i][2] = -1;
	thedigit[i][3] = -1;
	stofposition[i] = "";
	}
	
	thepro = 0;
	
	 findtheposition(60, 60, 1250, 350);
	pinakasLabel.setBounds(xpos, ypos, xwidth, yheight);
    writeoperation writeoperation1 = new writeoperation();
    new Thread(writeoperation1).start();

	
	}
	
	/**
	 * Hides the history table by moving its parts off-screen to negative x; only which == 1 does
	 * anything.
	 */
	public void clearHistoryDisplay(int which){if (which == 1){
		for (int k=1;k<10;k++){
			casePanel[k].setBounds(-400, 0, 50, 50);
			caseLabel[k].setBounds(-400, 0, 50, 50);
			numsuccessPanel[k].setBounds(-400, 0, 50, 50);
			numsuccessLabel[k].setBounds(-400, 0, 50, 50);
			successPanel[k].setBounds(-400, 0, 50, 50);
			triesPanel[k].setBounds(-400, 0, 50, 50);

		}
		textlineLabel[9].setBounds(-1000, 0, 0, 0);
		explainPanel.setBounds(-1000, 0, 0, 0);
		explainLabel.setBounds(-1000, 0, 0, 0);
		infoPanel.setBounds(-1000, 0, 0, 0);
		info1Label.setBounds(-1000, 0, 0, 0);
		info2Label.setBounds(-1000, 0, 0, 0);
	}
	
	}

	/**
	 * Builds the start screen: play and exit at the top, a gray left half with the title and the
	 * two mode panels with their markers, and a light-gray right half with the history buttons.
	 * Play-screen parts are hidden with zero or off-screen bounds.
	 */
	public void screenForChoices(){
		clearHistoryDisplay(1);
		playb.setEnabled(true);
		for (int k=1;k<4;k++){
			textlineLabel[k].setBounds(0, 0, 0, 0);
		}
		solutionLabel.setBounds(0, 0, 0, 0);
		baseLabel.setBounds(0, 0, 0, 0);
		exithelpb.setBounds(0, 0, 0, 0);
		exitinstructionsb.setBounds(0, 0, 0, 0);
		homeb.setBounds(0, 0, 0, 0);
		instructions1b.setBounds(0, 0, 0, 0);
		instructions2b.setBounds(0, 0, 0, 0);
		instructions3b.setBounds(0, 0, 0, 0);
		instructions5b.setBounds(0, 0, 0, 0);
		instructions4b.setBounds(0, 0, 0, 0);
		gob.setBounds(0, 0, 0, 0);
		go2b.setBounds(0, 0, 0, 0);
		operationPanel.setBounds(-1000, 0, 0, 0);
		num1OfOpLabel.setBounds(-1000, 0, 0, 0);
		num2OfOpLabel.setBounds(-1000, 0, 0, 0);
		textnum1OfOpLabel.setBounds(-1000, 0, 0, 0);
		textnum2OfOpLabel.setBounds(-1000, 0, 0, 0);
		answersPanelLabel.setBounds(-1000, 0, 0, 0);
		for (int k=0;k<11;k++){
			button[k].setBounds(-1000, 0, 0, 0);
		}
		backgroundPanel.setBounds(0,0,screenW/2,screenH);
		backgroundPanel.setBackground(Color.gray);
		historyPanel.setBackground(Color.lightGray);
		historyPanel.setBounds(screenW/2,0,screenW/2,screenH);
		findtheposition(800, 20, 150, 30);
		historyb.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(970, 20, 250, 30);
		newhistoryb.setBounds(xpos, ypos, xwidth, yheight);

		findtheposition(60, 100, 520, 60);
		TittleLabel.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(60, 110, 520, 40);
		lineofTittleLabel[1].setBounds(xpos, ypos, xwidth, yheight);


		findtheposition(50, 300, 550, 40);
		choosePanel.setBounds(xpos, ypos, xwidth, yheight);
		textchooseLabel.setBounds(xpos, ypos, xwidth, yheight);

		findtheposition(30, 370, 580, 70);
		choicePanel1.setBounds(xpos, ypos, xwidth, yheight);
	    findtheposition(30, 370, 580, 35);
		lineofTittleLabel[2].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(30, 405, 580, 35);
		lineofTittleLabel[3].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(630, 395, 30, 30);
		acceptLabel1.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(30, 450, 580, 70);
		choicePanel2.setBounds(xpos, ypos, xwidth, yheight);
	    findtheposition(30, 450, 580, 35);
		lineofTittleLabel[4].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(30, 485, 580, 35);
		lineofTittleLabel[5].setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(630, 470, 30, 30);
		acceptLabel2.setBounds(xpos, ypos, xwidth, yheight);
	    
	  
		playb.setEnabled(true);
		
	}
	
	/**
	 * Places the board, teacher and write buttons, decorations and home button, then splits the
	 * background into wall and floor; with screenH 1035 the wall is 724 pixels high and the floor
	 * starts there, 310 high.
	 */
	public void prepareScreenForplay(){
		
		findtheposition(60, 60, 1250, 350);
		pinakasLabel.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(10, 90, 50, 50);
		teacher1b.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(10, 150, 50, 50);
        teacher2b.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(10, 210, 50, 50);
        towriteb.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(165, 330, 150, 177);
        flowers1Label.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(1020, 330, 193, 177);
        flowers2Label.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(120,450,250,250);
        table1Label.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(1000, 450, 250, 250);
        table2Label.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(150,0,60,50);
        homeb.setBounds(xpos, ypos, xwidth, yheight);
		findtheposition(150,0,60,50);
        homeb.setBounds(xpos, ypos, xwidth, yheight);
	    playb.setEnabled(true);
    	homeb.setEnabled(true);
    	wallPanelLabel.setBounds(0, 0, screenW, (int)(0.7*screenH));
    	floorPanelLabel.setBounds(0, (int)(0.7*screenH), screenW, (int)(0.3*screenH));
	
	}
	
	/**
	 * Hides every start-screen part, including history and titles, then starts a round through
	 * imagesrun.
	 */
	public void clearscreenForPlay(){
		clearHistoryDisplay(1);
		backgroundPanel.setBounds(-3000, 0, 0, 0);
		historyPanel.setBounds(-3000, 0, 0, 0);
		choosePanel.setBounds(-3000, 0, 0, 0);
		textchooseLabel.setBounds(-3000, 0, 0, 0);
		choicePanel1.setBounds(-3000, 0, 0, 0);
		choicePanel2.setBounds(-3000, 0, 0, 0);
		acceptLabel1.setBounds(-3000, 0, 0, 0);
		acceptLabel2.setBounds(-3000, 0, 0, 0);
		TittleLabel.setBounds(-1000, 0, 0, 0);
		for (int k=0;k<10;k++){
	    	lineofTittleLabel[k].setBounds(-1000, 0, 0, 0);
	    }
	    
		historyb.setBounds(-400, 0, 0, 0);
		newhistoryb.setBounds(-400, 0, 0, 0);
		
	    imagesrun();		
	}


    
	/**
	 * Zeroes slots 1..16 in memory and writes 16 "0,0" lines through a fresh HistoryData, then
	 * closes that file.
	 */
	public void initialiseHistory(int what){

				
		// Only memory slots 1–16 are zeroed; Formatter truncates an existing file, so all stored
		// counts for both modes are replaced.
		for (int k=1;k<17;k++){
			successes[k] = 0;
	    	tries[k] = 0;
		}
		HistoryData history = new HistoryData();
		history.openfile();
		 for (int k=1;k<17;k++){
			 history.addRecord(0,0);
	      }	
		  history.closefile();
	}
		
	/**
	 * Records one try, plus a success when addThis is 1, for divisor slot theposition (1–8), moved
	 * to 9–16 in mode two. It rereads the file first because thenumbersOfOperation may have copied
	 * mode-two data over slots 1–8 in memory, then rewrites all 16 lines. It is synchronized, so
	 * calls from several ending threads run one at a time.
	 */
	public synchronized void Dealwritehistoryfile(int addThis, int theposition){
		history.readhistoryfile();
		
		// This local HistoryData shadows the field; the read above went through the field.
		HistoryData history = new HistoryData();
		if (thesellection == 2){
			theposition = 8 +theposition;
		}
		history.openfile();
		// Mode two with divisor 5 lands on slot 4+8 = 12 here.
		tries[theposition] = tries[theposition] + 1;
		if (addThis == 1){
			successes[theposition] = successes[theposition] + 1;
		}	
		 for (int k=1;k<17;k++){
	    	 history.addRecord(tries[k], successes[k]);
	     }
		 history.closefile();	

		 }
	
	

	

	/**
	 * Parses the open input line by line: line n gives tries[n] before its first comma and
	 * successes[n] after it, found by scanning one character at a time. An empty line still uses
	 * up an index.
	 */
	public void readRecords(){
	   int numberread = 0;
	   int lengthOfinput = 0;
	   String restofinput = "";
	   String thecomma;
	   int currentregistrationline;
	   
		 while (input.hasNextLine()){
			numberread = numberread + 1;
			String inputLine = input.nextLine();
			lengthOfinput = inputLine.length();
			
			currentregistrationline = 0;
			int e = 0;
			int commaFound = 0;
			if (lengthOfinput > 0){
				while (commaFound == 0){
					thecomma = (inputLine.substring(e,e+1));
				if (thecomma.equals(",")){
					commaFound = 1;
					String numberInLine = inputLine.substring(currentregistrationline,e);
					tries[numberread] = Integer.parseInt(numberInLine);
					currentregistrationline = e+1;
					}
				e = e+1;
				}
			}
			if (lengthOfinput > 0){
				restofinput = inputLine.substring(currentregistrationline,lengthOfinput);
				successes[numberread] = Integer.parseInt(restofinput);
			}
			
		}	
		
		// lengthOfinput belongs to the last line read, so a trailing empty line, or no lines at
		// all, resets the file through initialiseHistory.
		if (lengthOfinput == 0) {initialiseHistory(1);}

		}

	/**
	 * Opens, reads and writes the history file under Files/, resolved through
	 * DataPaths.getDataFile. It keeps its own Formatter for writing but reads through the outer
	 * Scanner and stores into the outer tries and successes.
	 */
	class HistoryData{
		  private Formatter output;
		  
		  /**
		   * Returns 0 on success and 1 if the file cannot be opened, in which case addRecord
		   * writes nothing.
		   */
		  public int openfile(){
			  
				try{
					File f = DataPaths.getDataFile("Files/" + filenameSt);
					output = new Formatter(f);
					return 0;
				} 
				catch (Exception e){
					output = null;
					return 1;
				}
			}
			  
			public void closefile(){
				if (output != null){
					output.close();
					output = null;}    		  
			}
		
			/**
			 * Returns 1 only for a missing file; readhistoryfile then writes a fresh zeroed file.
			 */
			public  int openfileRead(){	
				  try{
					    File f = DataPaths.getDataFile("Files/" + filenameSt);
					    input = new Scanner(f, "UTF-8");
					    return 0;
					  }
					  catch (FileNotFoundException e){
					    input = null;
				        return 1;
					  }
				}

			  public  void closefileRead(){
				     if (input != null){
				    	 input.close();
				    	 input = null;	 
				     }
				    		  
				}	

		  
		  
		  /**
		   * A missing file is replaced by a zeroed one rather than reported; a present file is
		   * parsed by the inner readRecords and closed.
		   */
		  public  void readhistoryfile(){	
			  int returned = openfileRead();
			  if (returned==0) {
				  readRecords();
				  closefileRead();
			  }
			  else{
				 initialiseHistory(1);
				 }
			    
		  }
		  
		  public  void writehistoryfile(int histSize){
			 
				    openfile();
				    // The loop starts at 1, matching the 1-based slots, and stops before histSize.
				    for (int k=1;k<histSize;k++){
				    	addRecord(tries[k], successes[k]); 
						
				        }
					closefile();
					
							
				       
				}
		  
		  
		  /**
		   * counter advances for every non-empty line, even one without a comma, which is then
		   * skipped, so line position decides the slot. "3,2" puts 3 in tries and 2 in successes,
		   * with spaces around either number trimmed. If no non-empty line is found the file is
		   * reset.
		   */
		  public void readRecords(){
			  int counter = 0;
			  String numberInLine;
			  
			  if (input == null) {
			        initialiseHistory(1);
			        return;
			    }

			    while (input.hasNextLine()) {

			        String inputLine = input.nextLine();
			        if (inputLine.length() == 0) {
			            continue;
			        }

			        counter = counter + 1;

			        int comma = inputLine.indexOf(',');
			        if (comma < 0) {
			            // skip lines without a comma
			            continue;
			        }

			        numberInLine = inputLine.substring(0, comma).trim();
			        tries[counter] = Integer.parseInt(numberInLine);

			        numberInLine = inputLine.substring(comma + 1).trim();
			        successes[counter] = Integer.parseInt(numberInLine);
			    }

			    if (counter == 0) {
			        initialiseHistory(1);
			    }
			   
			}

		  
		  /**
		   * Writes one "tries,successes" line with the platform line separator, e.g. (4, 3) gives
		   * 4,3; an exception is shown in a message dialog.
		   */
		  public void addRecord(int tries, int successes){

				try{
					  if (output == null){
						  return;
					  }
					  else{
							output.format("%d,%d%n", tries, successes);
					  } 
					 } 
					  catch (Exception e){
							JOptionPane.showMessageDialog(null, "ERROR in addRecord:\n" + e.toString());
					  } 
			  }
		  
		  

	}
	/**
	 * Plain holder of a tries and successes pair; the no-argument constructor starts both at 0.
	 */
	class HistoryRecord{
  	  private int tries;
  	  private int successes;
  	  
  	  
  	  public HistoryRecord(){
         this(0,0);
       }

       public HistoryRecord(int tries, int successes){
   		               setTries(tries);
   		               setSuccesses(successes);
       }  
       
       public void setTries(int t){
      	               tries = t;
       }

       public int getTries(){
   		               return tries;
       }

       public void setSuccesses(int s){
   		               successes = s;
       }

       public int getSuccesses(){
   		               return successes;
       }
  }
	
	/**
	 * Shows the current mode's eight divisor rows on the right half: label, successes / tries
	 * text, and a bar whose yellow back turns red if any try failed and whose green overlay spans
	 * the success share. 3 of 4 gives a green part 0.75 × 350 design units wide.
	 */
	public void displayHistory(){
		String stsuccess, sttries;
		int fnsize;
		int incYcor;
		float percent;

		  // Zeroing first keeps stale counts from showing when the file has fewer lines.
		  for (int k=1;k<17;k++){
	    	 tries[k] = 0;
	    	 successes[k] =0;
	      }
		

		history.readhistoryfile();		   
		// In mode two, slots 9–16 are shown through rows 1–8.
		if (thesellection == 2){
			for (int k=1;k<9;k++){
				tries[k] = tries[k+8];
				successes[k] = successes[k+8];
			}
		}

		findtheposition(830, 60, 120, 30); 
	   	explainPanel.setBounds(xpos, ypos, xwidth, yheight);
		explainLabel.setBounds(xpos, ypos, xwidth, yheight);

		incYcor =(int)(60*ypixel);
		fnsize = (int)(24*xpixel);
		
		for (int k=1;k<9;k++){
			findtheposition(690, 100, 130, 40);
			casePanel[k+1].setBounds(xpos, ypos+(k-1)*incYcor, xwidth, yheight);	
			findtheposition(690, 100, 130, 40);
		    caseLabel[k+1].setBounds(xpos, ypos+(k-1)*incYcor, xwidth, yheight);
			findtheposition(830, 100, 120, 40);
			numsuccessPanel[k].setBounds(xpos, ypos+(k-1)*incYcor, xwidth, yheight);
			
	  		stsuccess = Integer.toString(successes[k]);
	   		sttries = Integer.toString(tries[k]);

	   		numsuccessLabel[k].setFont(new Font("Serif", Font.BOLD, fnsize));
	   		String string0 = stsuccess+" / "+sttries+" ";
	   		numsuccessLabel[k].setText(string0);
	   		numsuccessLabel[k].setBounds(xpos, ypos+(k-1)*incYcor, xwidth, yheight);
	   		
	   		findtheposition(960, 100, 350, 40);
			triesPanel[k].setBounds(xpos, ypos+(k-1)*incYcor, xwidth, yheight);	
	   	    successPanel[k].setBounds(-1000, 0, 0, 0);
	   		triesPanel[k].setBackground(Color.yellow);
	   		if (tries[k] > 0){
	   			if (tries[k] > successes[k]){
	   		    	triesPanel[k].setBackground(Color.red);
	   			}
	   			percent = (float)successes[k]/tries[k];
	   			// xwidth is narrowed in place; the next row calls findtheposition again before
	   			// using it.
	   			xwidth = (int)(percent*xwidth);
	   			successPanel[k].setBounds(xpos, ypos+(k-1)*incYcor, xwidth, yheight);
	   		}
	   		
	   	}
		
		findtheposition(720, 660, 800, 40);
		// The footnote text changes with the mode.
		textlineLabel[9].setText("a is number 3-89");
		if (thesellection ==2){
			textlineLabel[9].setText("a is number 21-891");
		}
		textlineLabel[9].setBounds(xpos, ypos, xwidth, yheight);
		
	}
	
	public void readhistory(){   
		history.readhistoryfile();
	}
	
	  /**
	   * Resets digit buffers and strings for slots 1–9 and hides all 20 frame and cell labels,
	   * both arcs and the line label; imagesrun resets slot 0 and every third digit at the next
	   * round.
	   */
	  public void initialisevariables() {
		  for (int j=1; j<10; j++){
		      alldigits[j] = 0;
		    }
		    for (int ii=1; ii<10; ii++){
		      thedigit[ii][1] = -1;
		      thedigit[ii][2] = -1;
		      stofposition[ii] = "";     
		    }
		    for (int k = 0;k<20; k++){
		    	textbasenumLabel[k].setText("");
		    }
		    lineLabel.setBounds(-1000, 0, 0, 0);
		    for (int k = 0;k<20; k++){
		    	basenumLabel[k].setBounds(-1000, 0, 0, 0);
		    	textbasenumLabel[k].setBounds(-1000, 0, 0, 0);
		    }
		    arc1Label.setBounds(-1000, 0, 0, 0);
		    arc2Label.setBounds(-1000, 0, 0, 0);
		    for (int k = 0;k<20; k++){
		    	basenumLabel[k].setBounds(-1000, 0, 0, 0);
		    	textbasenumLabel[k].setBounds(-1000, 0, 0, 0);
			}
	  }
	/**
	 * Ends a round: hides the equation and answer labels, resets per-slot state and texts, and
	 * re-enables play and home so the next round starts from the play button.
	 */
	public void clearScreenOfplay1(){
		operationPanel.setBounds(-1000, 0, 0, 0);
		num1OfOpLabel.setBounds(-1000, 0, 0, 0);
		num2OfOpLabel.setBounds(-1000, 0, 0, 0);
		textnum1OfOpLabel.setBounds(-1000, 0, 0, 0);
		textnum2OfOpLabel.setBounds(-1000, 0, 0, 0);
		operationLabel.setBounds(-1000, 0, 0, 0);
		equalLabel.setBounds(-1000, 0, 0, 0);
		answerOfOpLabel.setBounds(-1000, 0, 0, 0);
		textanswerOfOpLabel.setBounds(-1000, 0, 0, 0);
		remainderOfOpLabel.setBounds(-1000, 0, 0, 0);
		textremainderOfOpLabel.setBounds(-1000, 0, 0, 0);
		textRemainderLabel.setBounds(-1000, 0, 0, 0);
		initialisevariables();
		textanswerOfOpLabel.setText("");
		textremainderOfOpLabel.setText("");
		playb.setEnabled(true);
		homeb.setEnabled(true);
		givenanswerLabel.setBounds(-1000, 0, 0, 0);
		textgivenanswerLabel.setBounds(-1000, 0, 0, 0);
	}
	
}
