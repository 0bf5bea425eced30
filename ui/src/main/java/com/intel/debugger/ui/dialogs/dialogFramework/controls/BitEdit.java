/*
 * A custom SWT canvas that shows a BigInteger as a row of binary digit cells, with the highest
 * displayed bit on the left. The row is split into groups registered under the string keys "0",
 * "1", … and each group is drawn by its type: gray for a bit field, white for a fixed value, or
 * hatched for any value. Groups are boxed and labeled with leader lines, and one group may hold
 * focus. Each paint renders into the off-screen image prePainter, which is then drawn at origin,
 * and the horizontal scroll bar moves origin. Mouse clicks and the arrow and space keys move focus
 * between enabled groups or edit the focused one, and setValue marks groups changed and notifies
 * BitEditListeners.
 */
package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import java.math.BigInteger;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;

public class BitEdit extends Canvas {
	/**
	 * Added to cell coordinates so fills and group cells start one pixel inside the outlines drawn
	 * at the cell edges.
	 */
	public final static int OFFSET = 1; // pixel offset inside a cell

	//  Bit Group Types
	public final static int BITFIELD = 1;
	public final static int FIXEDVALUE = 2;
	public final static int ANYVALUE = 4;

	//  Flags
	public final static long HASTEXT = 4; // Paint bit index counters at both ends of the bitfield
	public final static long LABELS = 8; // Paint Group Labels
	public final static long BITSEP = 32;
	public final static long GRPSEP = 64;
	private FontData BitFont;
	private FontData LabelFont;
	private Point BitMetric;
	private Point Anchor;
	private Color EnhColor;
	/**
	 * Holds the whole value; bits at or above BitRange are kept but not drawn.
	 */
	private BigInteger Value;
	/**
	 * Marks every bit that belongs to a group; bits not set here are drawn in dark gray in a
	 * separate pass.
	 */
	private BitSet Mask;
	private long Style;
	private int BitRange;
	/**
	 * Index key of the focused group, or -1 when no group has focus.
	 */
	private int FocusGrp;
	/**
	 * Set while painting to one past the highest index of a group that fits inside BitRange; mouse
	 * and Left-arrow focus skip indices at or beyond it.
	 */
	private int VisibleGrps;
	private boolean HasFocus = false;
	/**
	 * Keys must be consecutive decimal strings from "0", because most loops run i from 0 to size-1
	 * and look up i + "".
	 */
	private HashMap<String, BitGroup> Groups;
	private Vector<BitEditListener> Listeners;
	private Image AnyValPattern;
	private boolean bitRangeManuallySet=false;
	private int firstBit = 0;
	private int lastBit = 0;
	private Canvas canvas = null;
	/**
	 * Rebuilt on every paint; the previous image is disposed on the next paint or on widget
	 * dispose.
	 */
	private Image prePainter = null;
	/**
	 * origin.x is the negated scroll selection and is where prePainter's left edge is drawn on the
	 * canvas.
	 */
	private Point origin = null;
	private ScrollBar hBar = null;
	
	public BitEdit(Composite parent, int style) {
		// NO_BACKGROUND because the paint routine draws its own background into the off-screen
		// image; H_SCROLL creates the bar used for rows wider than the client area.
		super(parent, style | SWT.NO_BACKGROUND | SWT.H_SCROLL);
		Style = GRPSEP | LABELS;
		Anchor = new Point(0, 0);
		BitMetric = new Point(0, 0);
		BitFont = getDisplay().getSystemFont().getFontData()[0];
		LabelFont = getDisplay().getSystemFont().getFontData()[0];
		EnhColor = new Color(null, 255, 0, 0);
		Groups = new HashMap<String, BitGroup>();
		Listeners = new Vector<BitEditListener>();
		VisibleGrps = 0;
		FocusGrp = -1;
		BitRange = 16;
		Value = new BigInteger("0");
		Mask = new BitSet(64);
		AnyValPattern = new Image(null, 100, 100);
		canvas = this;
		origin = new Point(0,0);
		hBar =getHorizontalBar(); 
		// Fills the initial 100x100 hatch; checkPatternSize replaces it with a larger one when a
		// group needs more.
		paintAnyValPattern();

		// register scrollBar horizontal listener
		hBar.addListener(SWT.Selection, new Listener () {
			@Override
			public void handleEvent(Event event) {
				int hSelection = hBar.getSelection();
				// Shifts what is already on screen by the change in selection. Example: origin.x
				// is -30 and the new selection is 50, so destX is -50 + 30 = -20 and the content
				// moves 20 px left; origin.x then becomes -50 for the next paint.
				final int destX = -hSelection - origin.x; 
				final int destY =  0;
				Rectangle rect = canvas.getClientArea();
				canvas.scroll (destX, destY, 0, 0, rect.width, rect.height, false);
				origin.x = -hSelection;
			}
		});
		

		setTextMetrics();
	
      this.addDisposeListener (new DisposeListener() {
	            @Override
				public void widgetDisposed(DisposeEvent e) {
	              if (prePainter != null)
	            	  prePainter.dispose();  
	              
	              Control[] control = canvas.getChildren();
	        	  for (int i =0; i< control.length; i++){
	        		control[i].dispose();  
	        	  }
	            }
	        });
		
	    this.addPaintListener(new PaintListener(){
			@Override
			public void paintControl(PaintEvent e)
			{
				DoPaint(e);
			}	    		    	
	    });
			
		
		this.addControlListener(new ControlAdapter(){
			@Override
			public void controlResized(ControlEvent arg0) {
				 if (prePainter != null && hBar.isVisible()){
					 Rectangle rect = prePainter.getBounds();
					 Rectangle rectCanvas= canvas.getClientArea();
					 // How far the image reaches past the visible width. When this is zero or
					 // negative the image fits, so origin.x goes back to 0; otherwise origin
					 // follows the current selection.
					 int hScrollSize = rect.width - rectCanvas.width;
					 int hSelection = hBar.getSelection();
		        	 if (hSelection >= hScrollSize) {
		        		 if (hScrollSize <= 0) {
		        			 hSelection = 0;
		        		 }
		        		 origin.x = -hSelection;
		        	 }
				 }	  
			}   		    	
		});
		
		addMouseListener(new MouseAdapter(){			
			@Override
			public void mouseUp(MouseEvent e)
			{
				// Adding the scroll selection converts the pointer into image coordinates. A click
				// on a group's label or cells first moves focus to that group. A click on the
				// group that already has focus toggles the bit under the pointer for a bit field,
				// or steps a fixed value. The break stops at the first group hit.
				for (int i = 0; i < Groups.values().size(); i++){
					BitGroup Grp = Groups.get(i + "");
					if (
							isPntInRect(e.x + hBar.getSelection(), e.y, Grp.getLabelRect())  ||
							isPntInRect(e.x + hBar.getSelection(), e.y, getBitGroupRect(i))
					  			){
						if (i != FocusGrp && Grp.getEnable() && i < VisibleGrps)
							setFocusGrp(i, true);
						else if  (i == FocusGrp && Grp != null && Grp.getEnable()){
							int bOfB;
							switch(Grp.getType()){
							case BITFIELD:
								bOfB = getBitAt(e.x + hBar.getSelection(), e.y);
								if (bOfB > -1 && getGrpOfBit(bOfB) > -1)
									toggleBit(bOfB);
								break;
							case FIXEDVALUE:
								Grp.setNextVal();
								break;
							}
						}
						break;
					}
				}
			}
	    });
		addFocusListener(new FocusListener(){
			
			@Override
			public void focusGained(FocusEvent arg0) {
				HasFocus = true;
				redraw();
			}

			@Override
			public void focusLost(FocusEvent arg0) {				
				HasFocus = false;
				redraw();
			}			
		});
		
		addTraverseListener(new TraverseListener(){

			public void keyTraversed(TraverseEvent e) {
				// Leaves keyboard traversal on, so Tab and similar keys still move focus out of
				// the widget.
				e.doit = true;				
			}
			
		});		
				
		addKeyListener(new KeyAdapter(){
			
			// Up and Down edit the focused group: a bit field toggles its start bit, and a fixed
			// value steps forward or back. Right moves focus to the nearest lower-index enabled
			// group. Left moves it to the nearest higher-index group that is enabled and visible.
			public void keyPressed(KeyEvent e){
				BitGroup Grp; 
				int i = 0;				

				switch(e.keyCode) {
				case SWT.ARROW_UP:
					if (FocusGrp >= 0){
						Grp = Groups.get(FocusGrp + "");
						if (Grp != null && Grp.getEnable())
							switch(Grp.getType()){
							case BITFIELD:
								toggleBit(Grp.getSBit());
								break;
							case FIXEDVALUE:
								Grp.setNextVal();
								break;
							}
						break;
					}
					// without a focused group the key falls through to the next case
				 case SWT.ARROW_RIGHT:
	                 // With no focus this starts at -2, so the loop never runs and Up without
	                 // focus does nothing.
	                 for (i = FocusGrp - 1; i >= 0; i--){
	                	 if (Groups.get(i + "").getEnable()){
	                		 if (FocusGrp != i)
	                			 setFocusGrp(i, true);
	                		 break;
	                	 }
	                 }
					 break;
				 case SWT.ARROW_DOWN:
						if (FocusGrp >= 0){
							Grp = Groups.get(FocusGrp + "");
							if (Grp != null && Grp.getEnable())
								switch(Grp.getType()){
								case BITFIELD:
									toggleBit(Grp.getSBit());
									break;
								case FIXEDVALUE:
									Grp.setValBefore();
									break;
								}
							break;
						}
						// without a focused group the key falls through to the next case
				 case SWT.ARROW_LEFT:
					// With no focus this starts at 0, so Down or Left without focus picks the
					// first enabled visible group.
					for(i = FocusGrp + 1; i < Groups.size(); i++){
						if (Groups.get(i + "").getEnable() && i < VisibleGrps){
							if (FocusGrp != i)
								setFocusGrp(i, true);
							break;
						}
					}
					break;
				}
				// Space only steps an enabled fixed-value group; bit fields ignore it.
				switch(e.character){
				case ' ':
						if(FocusGrp > -1 && Groups.containsKey(FocusGrp+"")){
							Grp = Groups.get(FocusGrp+"");
							if (Grp.getType() == FIXEDVALUE)
								if (Grp.getEnable()){
									Grp.setNextVal();
								}
						}
					break;
				}
			}			
		});
	
		addDisposeListener(new DisposeListener(){
			public void widgetDisposed(DisposeEvent de){
				// Frees the red highlight color and the hatch image, which are created in the
				// constructor and owned by this widget.
				EnhColor.dispose();
				AnyValPattern.dispose();
			}
		});
	}

	/**
	 * Only BitFont affects the result: cells are the width of "0" plus 8 px and its height plus 2
	 * px.
	 */
	private void setTextMetrics(){
		GC gc = new GC(getDisplay());
		Font bitFnt = new Font(null, BitFont);
		gc.setFont(bitFnt);
		BitMetric = gc.textExtent("0");
		gc.dispose();
		bitFnt.dispose();
	}

	/**
	 * The ID should be the next unused index string, since lookups use i + "". Bits from start to
	 * end are marked in Mask inclusively. A repeated ID replaces the map entry.
	 */
	public BitGroup addGroup(String arIDString, int arStartBit, int arEndBit, String arLabel, boolean arEnabled, int arType){
		BitGroup Grp = new BitGroup(this, arStartBit, arEndBit, arLabel);
		int i;

		Grp.setEnable(arEnabled);
		Grp.setType(arType);

		Groups.put(arIDString, Grp);

		for (i=arStartBit;i<=arEndBit;i++)
			Mask.set(i);

		redraw();

		return Grp;
	}

	/**
	 * Returns the previous flags so a caller can restore them.
	 */
	public long setStyle(long arNewStyle){
		long Old = Style;

		Style = arNewStyle;
		redraw();

		return Old;
	}

	public void addStyle(long arNewStyle){
		Style |= arNewStyle;

		redraw();
	}

	public void delStyle(long arStyle){
		// Subtracting the common bits clears only the bits of arStyle that are set. Example: Style
		// 72 (GRPSEP|LABELS) and arStyle 40 (LABELS|BITSEP) give 72 & 40 = 8, and 72 - 8 = 64.
		Style -= Style & arStyle;

		redraw();
	}

	private Point setAnchorPoint(){
		Point Old = new Point(0, 0);
		Old = Anchor;

		Rectangle Win = getClientArea();

		// Centers the row. Example: width 500, 16 bits, cell width 15 give (500 - 240) / 2 = 130.
		// The result is negative when the row is wider than the window, and DoPaint then shows the
		// scroll bar.
		Anchor.x = (Win.width - getBitRange() * getCellWidth())/2;
		Anchor.y = ((Win.height - getCellHeight())/2) - 3 ;

		return Old;
	}	

	private int getCellWidth(){
		// The 8 extra pixels leave 4 px on each side, matching the +4 used when digits are drawn.
		return BitMetric.x + 8;
	}

	private int getCellHeight(){
		return BitMetric.y + 2;
	}

	private int getMaxBit(){
		return getBitRange() - 1;
	}

	/**
	 * Also clears focus with a redraw, since groups may move in or out of the visible range.
	 */
	public void setBitRange(int arBits){
		BitRange = arBits;
		setFocusGrp(-1, true);
	}

	private int getBitRange(){
		return BitRange;
	}

	private void DoPaint(PaintEvent e)
	{
		BitGroup Grp;
		Point point2  =new Point(0,0);
		Point grpSize =new Point(0,0);
		Rectangle cell =new Rectangle(0,0,0,0);
		Point bit =new Point(0,0);

		// A negative centered anchor means the row does not fit, so scrolling is enabled.
		setAnchorPoint();
		  
		if (Anchor.x <0){
			hBar.setEnabled(true);
		    hBar.setVisible(true);
		}
		else{
			hBar.setEnabled(false);
			hBar.setVisible(false);						
		}

		Composite canvas = (Composite)e.widget ; 
		Display   d = e.display ;

			
		if (hBar.isEnabled()){
			Anchor.x = 200;	//More than enough margin on both sides when scrolling (background color is used as space for scroll)
		}
			
        if (prePainter != null){
              prePainter.dispose();
        }
 		
		// The image covers the row plus Anchor.x on both sides; while scrolling that is 2 * 200 px
		// of margin.
		prePainter = new Image(d, getBitRange()*getCellWidth() + 2*Anchor.x, d.getClientArea().height);

		GC canvas_gc = new  GC(prePainter);
		Font bitFnt = new Font(null, BitFont);
		
		if (hBar.isEnabled()){
			// Thumb and maximum are in pixels, so the selection equals the pixel shift used by the
			// scroll listener.
			hBar.setThumb (Math.min(canvas.getClientArea().width, prePainter.getBounds().width));
			hBar.setMaximum (prePainter.getBounds().width);
		}

		canvas_gc.fillRectangle(e.x, e.y,e.width,e.height);

		for (int i = 0; i < Groups.values().size(); i++){
			Grp = Groups.get(i+"");
			// Only groups that lie wholly inside BitRange are drawn and counted in VisibleGrps.
			if ((Grp.getSBit() <= getMaxBit()) && (Grp.getEBit() <= getMaxBit())){
				VisibleGrps = i+1;
				cell = new Rectangle(0,0,0,0);
				// Example: maxBit 15, group end bit 7, cell width 15 give x = Anchor.x + 1 + 8 *
				// 15 = Anchor.x + 121.
				cell.x = Anchor.x + OFFSET + (getMaxBit() - Grp.getEBit()) * getCellWidth();
				cell.y = Anchor.y + OFFSET;
				cell.width = Grp.getBitCount() * getCellWidth();
				cell.height = getCellHeight() - 1;
				switch(Grp.getType()){
				case BITFIELD:
					canvas_gc.setBackground(d.getSystemColor(SWT.COLOR_GRAY));
					canvas_gc.fillRectangle(cell);
					break;
				case FIXEDVALUE:
					canvas_gc.setBackground(d.getSystemColor(SWT.COLOR_WHITE));
					canvas_gc.fillRectangle(cell);
					break;
				case ANYVALUE:
					checkPatternSize(cell);
					canvas_gc.drawImage(AnyValPattern, 0, 0, cell.width, cell.height, cell.x, cell.y, cell.width, cell.height);
					break;
				}

				// Disabled gray takes priority over the red changed highlight, which takes
				// priority over black.
				if (!Grp.getEnable())
					canvas_gc.setForeground(d.getSystemColor(SWT.COLOR_DARK_GRAY));
				else if (Grp.getChanged())
					canvas_gc.setForeground(EnhColor);
				else
					canvas_gc.setForeground(d.getSystemColor(SWT.COLOR_BLACK));

				canvas_gc.setFont(bitFnt);

				bit = new Point(0,0);
				for (int j = Grp.getSBit(); j <= Grp.getEBit(); j++){
					bit.x = Anchor.x + (getMaxBit() - j ) * getCellWidth();
					bit.y = Anchor.y + OFFSET;
					canvas_gc.drawText( Value.testBit(j)? "1" : "0" , bit.x + 4, bit.y , true);
				}
				canvas_gc.setFont(d.getSystemFont());

				if ((Style & GRPSEP) == GRPSEP){
					canvas_gc.setForeground(d.getSystemColor(SWT.COLOR_BLACK));
					point2 = new Point(0,0);
					grpSize = new Point(0,0);
					point2.x = Anchor.x + (getMaxBit() - Grp.getEBit()) * getCellWidth();
					point2.y = Anchor.y;
					grpSize.x = Grp.getBitCount() * getCellWidth();
					grpSize.y = getCellHeight();
					canvas_gc.drawRectangle(point2.x, point2.y, grpSize.x, grpSize.y);
				}
			}
		}
		
		Rectangle Win = ((Composite)e.widget).getClientArea();

		Win.x = Anchor.x;
		Win.y = Anchor.y;
		Win.width = getBitRange() * getCellWidth();
		Win.height = getCellHeight();

		canvas_gc.setForeground(d.getSystemColor(SWT.COLOR_BLACK));
		canvas_gc.drawRectangle(Win.x, Win.y, Win.width, Win.height);

		canvas_gc.setForeground(d.getSystemColor(SWT.COLOR_DARK_GRAY));  
		canvas_gc.setFont(bitFnt);
		bit = new Point(0,0);
		bit.y = Anchor.y + OFFSET;
		// Draws bits outside every group in dark gray; bits inside groups were drawn by the pass
		// above.
		for (int i = 0; i < getBitRange(); i++){
			bit.x = Anchor.x + (getMaxBit() - i) * getCellWidth();	
			if (!Mask.get(i))
				canvas_gc.drawText(Value.testBit(i)? "1" : "0", bit.x + 4, bit.y, true);
		}

		 // draw bit counters
		if ((Style & HASTEXT) == HASTEXT){
			canvas_gc.setForeground(d.getSystemColor(SWT.COLOR_DARK_GRAY));
			canvas_gc.setFont(bitFnt);

			
			//fall back to the automatic bit range if no valid range was set by setBitRangeManually
			if (lastBit == 0 || lastBit > 128) { 
				setBitRangeAutomatically();
			}
			if (!bitRangeManuallySet){
				canvas_gc.drawText("0", Anchor.x + 5 + getBitRange() * getCellWidth(),Anchor.y + OFFSET + getCellHeight() / 2, true);		
				canvas_gc.drawText("" + getMaxBit() , Anchor.x - 5 - canvas_gc.stringExtent("" + getMaxBit()).x,Anchor.y + OFFSET + getCellHeight() / 2, true);
			}
			else{
				canvas_gc.drawText(firstBit+"" , Anchor.x + 5 + getBitRange() * getCellWidth(),Anchor.y + OFFSET + getCellHeight() / 2, true);
				canvas_gc.drawText(lastBit+"" , Anchor.x - 5 - canvas_gc.stringExtent("" + getMaxBit()).x,Anchor.y + OFFSET + getCellHeight() / 2, true);
			}
		}

		if ((Style & BITSEP) == BITSEP){
			canvas_gc.setForeground(d.getSystemColor(SWT.COLOR_BLACK));
			int sBit = 0;
			// Draws 3 px ticks at the top and bottom of each of the BitRange - 1 boundaries
			// between adjacent cells.
			for (int i = 0; i < getMaxBit(); i++)
			{
				sBit = Anchor.x + (getMaxBit() - i) * getCellWidth();
				canvas_gc.drawLine(sBit, Anchor.y, sBit, Anchor.y + 3);
				canvas_gc.drawLine(sBit, Anchor.y + getCellHeight(), sBit, Anchor.y + getCellHeight() - 3);
			}
		}

		if ((Style & LABELS) == LABELS)
			DoPaintGrpLabels(d, canvas_gc);

		// Focus is drawn last so its frame sits on top of cells and labels.
		DoPaintGrpFocus(d, canvas_gc);
        // The image is drawn before its GC is disposed; the image itself lives until the next
        // paint or dispose.
        e.gc.drawImage(prePainter, origin.x, origin.y);
		canvas_gc.dispose();
		bitFnt.dispose();
	
	}


	/**
	 * Even-index groups get a bracket above the row and odd-index groups one below. Groups with an
	 * index below LMidPoint have their label on the right of the row, and the rest on the left.
	 * Each label rectangle is stored on its group for hit-testing and focus drawing.
	 */
	private void DoPaintGrpLabels(Display d, GC gc){
		BitGroup Grp;
		Point Extent;
		int LLeft, LBottom, LRight, LTop, LSize;
		int CorrFac = 1, LMidPoint = 0;

		LSize = -1;

		Font lblFnt = new Font(null, LabelFont);
		gc.setFont(lblFnt);
		// Half the group count rounded up; for 5 groups this is 2 + 1 = 3.
		LMidPoint = (Groups.size() >> 1) + Groups.size() % 2;

		for (int i = 0; i < Groups.values().size(); i++){
			Grp = Groups.get(i+"");
			if ((Grp.getEBit() <= getMaxBit()) && (Grp.getSBit() <= getMaxBit())){
				if (!Grp.getEnable())
					gc.setForeground( d.getSystemColor(SWT.COLOR_GRAY) );
				else
					gc.setForeground( d.getSystemColor(SWT.COLOR_DARK_GRAY) );

				LLeft = Anchor.x + ((getMaxBit() - Grp.getEBit()) * getCellWidth()); //Linie links
				LRight = LLeft + Grp.getBitCount() * getCellWidth(); //Linie rechts

				if (i % 2 == 0){
					LTop = Anchor.y - 3;
					LBottom = LTop - 3;
				}
				else{
					LTop = Anchor.y + getCellHeight() + 1 + 3;
					LBottom = LTop + 3;
				}

				gc.drawPolyline(new int[] {LLeft, LTop, LLeft, LBottom, LRight, LBottom, LRight, LTop});

				Extent = gc.textExtent(Grp.getLabel());
				// LSize is the stacking distance, which starts at half the label height. Example:
				// height 14 gives 7, so group 0 sits 7 px above its bracket and group 1 sits 7 px
				// below. After group 1, LSize grows by 16 to 23, so group 2 sits 23 px above.
				if (LSize == -1)
					LSize = Math.round(Extent.y / 2);

				int LMittig  = LLeft + (LRight-LLeft)/2; //Mitte zwischen rechts und links

				int LMit; //Endpunkt der waagerechten Linie
				if (i < LMidPoint) LMit = Anchor.x + (getBitRange() * getCellWidth()) + 10;
				else LMit = Anchor.x - 10;

				LRight = LBottom;

				// From the midpoint on, each odd group shrinks the offset instead of growing it,
				// so the left-hand stack comes back toward the row.
				if (i == LMidPoint) CorrFac = - 1;

				if (i % 2 == 0)
					LLeft  = LRight - LSize; //Korrigiere die Höhe, damit die Linie die Labels nicht schneidet
				else{
					LLeft  = LRight + LSize;
					LSize += (Extent.y + 2) * CorrFac; //Erhöhe den Platz, den ein Label benötigt
				}

				gc.drawPolyline(new int[] {LMittig, LRight, LMittig, LLeft, LMit, LLeft});

				gc.setForeground( d.getSystemColor(SWT.COLOR_BLACK) );
				if (i < LMidPoint)
					LMittig = LMit + 5;
				else
					LMittig = LMit - 5 - Extent.x;
				// Raises the text by half its height so the leader line meets its vertical middle.
				LLeft = LLeft - Math.round(Extent.y / 2); //Textübergang
				gc.drawText(Grp.getLabel(), LMittig, LLeft, true);

				// Padded by 3 px on each side so clicks just beside the text still hit the label.
				Grp.setLabelRect(new Rectangle(LMittig - 3, LLeft, Extent.x + 6, Extent.y) );
			}			
		}
		gc.setFont(d.getSystemFont());
		lblFnt.dispose();
	}

	/**
	 * Draws a 2 px frame around the focused group's cells: black when the widget has keyboard
	 * focus, otherwise dark gray. With keyboard focus it also draws a focus outline on the label
	 * rectangle from the last label paint.
	 */
	private void DoPaintGrpFocus(Display d, GC gc){
		BitGroup Grp;

		if (FocusGrp > -1){
			Grp = Groups.get(FocusGrp + "");
			if (Grp ==null)
				return;

			if (HasFocus){
				gc.setForeground(d.getSystemColor(SWT.COLOR_BLACK));
				Rectangle labelRect = Grp.getLabelRect();
				gc.drawFocus(labelRect.x,labelRect.y,labelRect.width,labelRect.height);
			}
			else{
				gc.setForeground(d.getSystemColor(SWT.COLOR_DARK_GRAY));
			}
			gc.setLineStyle(SWT.LINE_SOLID);
			gc.setLineWidth(2);
			gc.drawRectangle(getBitGroupRect(FocusGrp));
		}
	}

	/**
	 * Uses the same geometry as the GRPSEP frame but is 1 px taller; an unknown ID gives an empty
	 * rectangle at 0,0.
	 */
	private Rectangle getBitGroupRect(int id){
		BitGroup Grp = Groups.get(id + "");

		if (Grp ==null)
			return new Rectangle(0, 0, 0, 0);

		return new Rectangle(Anchor.x + (getMaxBit() - Grp.getEBit()) * getCellWidth(),
				Anchor.y, Grp.getBitCount() * getCellWidth(), getCellHeight() + 1);
	}
	
	/**
	 * Both edges count as inside; a null rectangle never contains the point.
	 */
	private boolean isPntInRect(int PntX, int PntY, Rectangle Rect){
		if (Rect ==null)
			return false;
		if ((PntX >= Rect.x) && (PntX <= Rect.x + Rect.width)){
			if ((PntY >= Rect.y) && (PntY <= Rect.y + Rect.height))
				return true;
		}
		return false;
	}

	public FontData getBitFontData(){
		return BitFont;
	}

	/**
	 * A null argument falls back to the system font; metrics are recomputed because the cell size
	 * depends on this font.
	 */
	public void setBitFontData(FontData arNewData){
		if (arNewData == null)
			arNewData = getDisplay().getSystemFont().getFontData()[0];

		BitFont = arNewData;

		setTextMetrics();

		redraw();
	}

	public FontData getLabelFontData(){
		return LabelFont;
	}

	public void setLabelFontData(FontData arNewData){
		if (arNewData == null)
			arNewData = getDisplay().getSystemFont().getFontData()[0];

		LabelFont = arNewData;

		setTextMetrics();

		redraw();
	}

	public void addListener(BitEditListener elem){
		Listeners.add(elem);
	}

	public void removeListener(BitEditListener elem){
		Listeners.remove(elem);
	}

	/**
	 * Listeners are called in registration order, each with a fresh event that has this widget as
	 * its source.
	 */
	private void notifyGroupSetFocus(){
		BitEditEvent e  = new BitEditEvent(this);

		for (int i = 0; i < Listeners.size(); i++){
			Listeners.elementAt(i).GroupSetFocus(e);
		}

	}

	private void notifyValueChanged(){
		BitEditEvent e  = new BitEditEvent(this);

		for (int i = 0; i < Listeners.size(); i++){
			Listeners.elementAt(i).ValueChanged(e);
		}
	}

	public BitGroup getFocusedGroup(){
		if (FocusGrp >= -1 && FocusGrp < Groups.size()){
			if (Groups.containsKey(FocusGrp + ""))
				return Groups.get(FocusGrp + "");
		}

		return null;
	}
	
	/**
	 * The low part is Value mod 2^32, which is never negative, so it always fits in a long.
	 */
	public long getValueLow(){
		return  getValueLBig().longValue();
	}

	public void setValueLow(long arNewVal){

		// A negative argument is replaced by its absolute value.
		if (arNewVal < 0)
			arNewVal = arNewVal * -1;

		BigInteger BigVal =  java.math.BigInteger.valueOf(arNewVal);

		// ORs into the high part. Example: Value 0x1_0000_0003 has high part 0x1_0000_0000, and a
		// low of 5 gives 0x1_0000_0005.
		Value = getValueHBig().or(BigVal);

		redraw();
		notifyValueChanged();
	}
	
	public BigInteger getValueLBig(){
	 BigInteger b = new BigInteger("2");
	 return  Value.mod(b.pow(32));	
	}

	//  set range to display in the bitEdit Field	
	public void setBitRangeManually(int firstBitInRange, int lastBitInRange){
		// Takes effect at the next paint when HASTEXT is set; no redraw is requested here.
		this.bitRangeManuallySet = true;
		this.firstBit = firstBitInRange;
		this.lastBit = lastBitInRange;
		
	}
	
	//  set range to display in the bitEdit Field, automatically
	public void setBitRangeAutomatically(){
		this.bitRangeManuallySet = false;			
	}

	public long getValueHigh(){
		 // The high part is still in place, so shifting by 32 moves it to bit 0.
		 BigInteger BigVal = getValueHBig().shiftRight(32);

		 return BigVal.longValue();
	}
	
	public void setValueHigh(long arNewVal){
		 if (arNewVal < 0)
			 arNewVal = arNewVal *  -1;

		 BigInteger BigVal =  new BigInteger(new Long(arNewVal).toString());
		 BigInteger LVal =  getValueLBig();

		 // Example: a low part of 7 and an argument of 2 give 2 * 2^32 + 7.
		 Value = LVal.add(BigVal.shiftLeft(32));
		 
		 redraw();
		 notifyValueChanged();
	}
	
	public BigInteger getValueHBig(){
		// Value minus its low 32 bits: the high bits in place, not shifted down.
		return Value.subtract(getValueLBig());
	}

	public BigInteger getValue(){
		return Value;
	}

	public void setValue(BigInteger arNewVal){
		// Every group whose value would differ under the new number is flagged changed; flags are
		// never cleared here.
		for(int i = 0; i < Groups.values().size(); i++){
			BitGroup Grp = Groups.get(i+"");		
			if (Grp.getValue() != Grp.getValue(arNewVal))
				Grp.setChanged(true);
		}
		
		Value = arNewVal;

		redraw();
		notifyValueChanged();
	}

	private int getBitAt(int Mx, int My){
		int dx;

		// Recomputes the anchor exactly as DoPaint does, including 200 when scrolling, so
		// hit-testing matches the painted layout.
		setAnchorPoint();

		if (hBar.isEnabled())
			Anchor.x = 200;

		if (!isPntInRect(Mx, My, new Rectangle(Anchor.x, Anchor.y, getCellWidth() * getBitRange(), getCellHeight())))
			return -1;

		dx = Mx -(Anchor.x + OFFSET);
		// Example: Anchor.x 130, cell width 15, 16 bits, Mx 160: dx = 29, 29 / 15 = 1, so the
		// result is bit 14.
		return getMaxBit() - dx/getCellWidth();
	}

	private void toggleBit(int arBit){
		if (arBit > - 1){
			int i = getGrpOfBit(arBit);
			if (i > -1 && Groups.containsKey(i + "")){
				Groups.get(i + "").setChanged(true);
			}
			// Goes through setValue, so the change redraws and notifies listeners.
			if (Value.testBit(arBit))
				setValue(Value.clearBit(arBit));
			else
				setValue(Value.setBit(arBit));
		}
	}

	public int getFocusID(){
		return FocusGrp;
	}

	/**
	 * Returns 0 for an unknown ID, the same as a group whose value is 0.
	 */
	public long getGrpValue(int arIDGrp){
		if (arIDGrp > -1 && arIDGrp < Groups.size()){
			if (Groups.containsKey(arIDGrp + ""))
				return Groups.get(arIDGrp + "").getValue();
		}
		return 0;
	}

	/**
	 * Returns the first group in index order whose inclusive range holds the bit, or -1.
	 */
	private int getGrpOfBit(int arBit){
		for (int i = 0; i < Groups.values().size(); i++){
			BitGroup Grp = Groups.get(i+"");
			int sBit = Grp.getSBit();
			int eBit = Grp.getEBit();
			
			if (arBit >= sBit && arBit <= eBit)
				return i;
		}
		
		return -1;
	}
	
	/**
	 * An ID of -1 means the focused group and also clears focus. Afterwards higher keys are moved
	 * down by one so keys stay consecutive. Example: keys 0 to 3, deleting 1 renames "2" to "1"
	 * and "3" to "2".
	 */
	public void delGroup(int IDGrp){
		BitGroup Grp;

		if (IDGrp == -1){
			IDGrp = FocusGrp;
			setFocusGrp(-1,true);
		}

		if (IDGrp > -1 && IDGrp < Groups.size()){
			Grp = Groups.remove(IDGrp +"" );

			for (int i = Grp.getSBit();i <= Grp.getEBit(); i++)
				Mask.clear(i);
			Groups.remove(IDGrp);
			for (int i = IDGrp; i < Groups.size(); i++)
				Groups.put(i + "", Groups.remove((i + 1) + ""));
			redraw();
		}
	}
	
	public void delGroups(){
		setFocusGrp(-1, true);

		// redraw only queues a paint, so that paint sees the map already cleared below.
		for (BitGroup Grp: Groups.values()){
			for(int i = Grp.getSBit(); i <= Grp.getEBit(); i++)
				Mask.clear(i);
			redraw();
		}

		Groups.clear();
	}

	/**
	 * Listeners are told even when the group already had focus; callers in this class check that
	 * first.
	 */
	public void setFocusGrp(int arIDGrp, boolean show){
		BitGroup Grp = Groups.get(arIDGrp + "");

		// Focus changes only for an enabled group with an index in [0, size); -1 clears it.
		// Otherwise focus stays as it was and no listener is notified.
		if (arIDGrp > -1 && arIDGrp < Groups.size() && Grp.getEnable()){
			FocusGrp = arIDGrp;
			notifyGroupSetFocus();

			if (show)
				redraw();
		}
		else if (arIDGrp == -1){
			FocusGrp = -1;
			if (show)
				redraw();
		}
	}

	/**
	 * Returns null when the ID is not a key.
	 */
	public BitGroup getGroup(int arIDGrp){
		if (Groups.containsKey(arIDGrp + ""))
			return Groups.get(arIDGrp + "");
		return null;
	}

	/**
	 * Fills the image white and draws gray diagonals 5 px apart, starting from both the left and
	 * the top edges so the hatch covers the whole square.
	 */
	private void paintAnyValPattern(){
		GC gc = new GC(AnyValPattern);
		Display d = getDisplay();

		int Width = AnyValPattern.getImageData().width;
		int Height = AnyValPattern.getImageData().height;
		int Interval = 5;

		gc.setBackground(d.getSystemColor(SWT.COLOR_WHITE));
		gc.setForeground(d.getSystemColor(SWT.COLOR_GRAY));
		gc.fillRectangle(0, 0, Width, Height);

		for (int y = 0; y < Height; y += Interval)
			gc.drawLine(0, y, Width, y + Height);
		for (int x = Interval; x < Width; x+= Interval)
			gc.drawLine(x,0, x + Width, Height);

		gc.dispose();
	}

	/**
	 * Grows the hatch to a square as large as the bigger side of the cell, so the source area in
	 * drawImage stays inside the image; it never shrinks.
	 */
	private void checkPatternSize(Rectangle Box){
		int Size;

		if (Box.width > Box.height)
			Size = Box.width;
		else
			Size = Box.height;

		if (AnyValPattern.getImageData().width < Size){
			AnyValPattern.dispose();

			AnyValPattern = new Image(null, Size, Size);

			paintAnyValPattern();
		}
	}
}
