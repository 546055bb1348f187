/*
 * Reads two names from a form and shows a love percentage worked out from their lengths and from
 * comparisons between fixed character positions. The constructor builds the form with its text
 * fields, ticker and commands, startApp shows it, and commandAction does all the work when a
 * command fires. Calculate scores the names once, writes the result into the message item and
 * replaces itself with a Thank You command. Exit and Thank You both end the MIDlet.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

public class LoveMetter extends MIDlet implements CommandListener {
	
	private Display display;
	private Form form;
	private Command calculate,exit,thankyou;
	private Ticker createdby;
	private String createdbystring,blankstring;
	private TextField textfield1,textfield2;
	private StringItem message;
	private String finalstr;
	private int score; 
	/**
	 * Sized to the 30-character limit of both text fields, so getChars always fits. Positions past
	 * the end of a name keep their initial zero chars, and those zeros take part in the
	 * comparisons below.
	 */
	private char[]tf1char = new char[30];
	private char[]tf2char = new char[30];

	public LoveMetter()
	{
		// The Display is fetched once here so that startApp can show the form on it.
		display = Display.getDisplay(this);
		calculate = new Command("Calculate",Command.SCREEN,1);
		thankyou = new Command("Thank You",Command.SCREEN,1);
		exit = new Command("Exit",Command.EXIT,1);
		createdbystring = new String("Created by-=> Jane Doe. || Follow me on twitter at  http://social.example/jdoe ");
		createdby = new Ticker(createdbystring);
		textfield1 = new TextField("Enter ur Name:        ","",30,TextField.ANY);
		textfield2 = new TextField("Enter Your Lover's Name:","",30,TextField.ANY);
		form = new Form("www.getjar.com");
		message = new StringItem("","Calculate Your Love Percentage Now !!!!");
		finalstr = new String("Your Love is");
		blankstring = new String("            ");
		form.addCommand(exit);
		form.addCommand(calculate);
		form.setTicker(createdby);
		form.append(textfield1);
		form.append(textfield2);
		form.append(message);
		// Every command pressed on the form is routed to commandAction.
		form.setCommandListener(this);
		}

	public void startApp() {
		display.setCurrent(form);
		}

	public void pauseApp() {

	}

	public void destroyApp(boolean b) {
	}

	public void commandAction(Command c, Displayable d) {
		if(c == calculate)
		{
			// Both fields must hold text; if either is empty, the press does nothing and the form
			// stays as it is.
			if(textfield1.size()!=0 && textfield2.size()!=0)
			{
			// The base score is five points per character of the two names together, so it starts
			// between 10 and 300.
			score = textfield1.size()+textfield2.size();
			score = (score * 5) ;
			textfield1.getChars(tf1char);
			textfield2.getChars(tf2char);
			// add points for matching characters between the two names
			if(tf1char[0] == tf2char[0])
				score+=1;
				// Each if here is a separate statement despite the deepening indentation, so every
				// comparison runs and their points add up. Example: "Ann" and "Bob" give a base of
				// 30. Their zero-filled positions 3 to 6 match for 12+16+20+24, plus 6 for the
				// repeated check of position 3. The 9/6 and 8/5 pairs add 4 and 5, totalling 117.
				// The mapping chain then cuts that by 20, so 97% is shown.
				if(tf1char[1] == tf2char[1])
					score+=4;
					if(tf1char[2] == tf2char[2])
						score+=8;
						if(tf1char[3] == tf2char[3])
							score+=12;
							if(tf1char[4] == tf2char[4])
								score+=16;
								if(tf1char[5] == tf2char[5])
									score+=20;
									if(tf1char[6] == tf2char[6])
										score+=24;
										if(tf1char[0] == tf2char[6])
											score-=1;
											if(tf1char[1] == tf2char[5])
												score+=2;
												if(tf1char[2] == tf2char[4])
													score+=4;
													if(tf1char[3] == tf2char[3])
														score+=6;
														if(tf1char[4] == tf2char[2])
															score+=8;
															if(tf1char[5] == tf2char[1])
																score+=10;
																if(tf1char[6] == tf2char[0])
																	score+=12;
																	if(tf1char[9] == tf2char[2])
																		score+=1;
																		if(tf1char[7] == tf2char[2])
																			score+=8;
																			if(tf1char[9] == tf2char[6])
																				score+=4;
																				if(tf1char[8] == tf2char[2])
																					score+=11;
																					if(tf1char[8] == tf2char[5])
																						score+=5;
																						if(tf1char[1] == tf2char[6])
																							score+=19;
																							if(tf1char[0] == tf2char[8])
																								score+=14;
																								// map the raw score into a displayable percentage
																								if (score==100)				
																									score=100;
																									else if(score==103)
																										score=100;
																										else if(score==123)
																											score=98;
																											else if(score==144)
																												score=100;
																												else if(score==124)
																													score=97;
																													else if(score==161)
																														score=100;
																														else if(score==161)
																															score=99;
																															else if(score==107 || score==108 || score==109 || score==110)
																																score=96;
																																else if(score==60 || score==65 || score==66 || score==67 || score==68 || score==69)
																																	score=94;
																																	else if(score==109)
																																		score=100;
																																		else if(score>100)
																																			score= score-20;
																																			// These steps run one after another, so a high score
																																			// can be cut more than once; one still above 100
																																			// after the cuts is shown as 77.
																																			if(score>100)
																																				score= score-20;
																																				if(score>100)
																																					score= score-19;
																																					if(score>100)
																																						score= score-18;
																																						if(score>100)
																																							score= score-15;
																																							if(score>100)
																																								score=77;
																																								// Low results are lifted by 30, so a score of 20 is
																																								// shown as 50%.
																																								if(score<48)
																																									score= score+30;
								
								// finalstr is appended to rather than rebuilt. This gives one
								// clean sentence only because the calculate command is removed
								// just below and cannot run a second time.
								finalstr = finalstr + " " + score + "% Successful.....!!!!!!!";
								message.setText(finalstr);
						    	// After a result is shown, only Thank You and Exit remain, and
						    	// both end the application.
						    	form.removeCommand(calculate);
						    	form.addCommand(thankyou);
			}

}
		
		else if(c == exit)
		{
			// destroyApp has an empty body, so notifyDestroyed is what tells the application
			// manager that the MIDlet has finished.
			destroyApp(false);
			notifyDestroyed();
		}
		else if(c == thankyou)
		{
			destroyApp(false);
			notifyDestroyed();
		}
	
	
	}
	

}
