/*
 * Holds one named run of bits inside a parent BitEdit's value. It reads and writes those bits by
 * shifting and masking the parent's BigInteger, and can step through an optional list of allowed
 * values. The group keeps no copy of the bits; every read and write goes through the parent.
 * Changed is set after each write that goes through.
 */
package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import java.math.BigInteger;
import java.util.Vector;

import org.eclipse.swt.graphics.Rectangle;

public class BitGroup {

	/**
	 * sBit and eBit are inclusive bit positions, with bit 0 as the least significant bit.
	 */
	private int sBit;
	private int eBit;
	private int Type;
	
	private boolean Changed = false;
	/**
	 * Enable starts as false, so setValue ignores writes until setEnable(true) is called.
	 */
	private boolean Enable;
	
	private String Label;
	private Rectangle LabelRect;
	private Vector<Long> ValArray;
		
	/**
	 * When set, Parent is cast to BitEdit on each read and write.
	 */
	private Object Parent;

	
	/**
	 * With no parent, getValue returns 0 and setValue does nothing.
	 */
	public BitGroup(int fb,int lb, String lab){
		
		sBit = fb;
		eBit = lb;
		Label = lab;
		ValArray = new Vector<Long>();
	}
	
	public BitGroup( Object Parent, int Sbit, int  Ebit ,String lab){
		
		sBit = Sbit;
		eBit = Ebit;
		Label = lab;
		this.Parent = Parent;
		ValArray = new Vector<Long>();

	}
	
	public void setEnable(boolean a){
		
		Enable = a;
	}
	
	public boolean getEnable(){
		return Enable;
	}
	
	public int getEBit(){

		return eBit;
	}
	public int getSBit(){

		return sBit;
	}
	public int getType(){

		return Type;
	}
	
	public void setType(int a){
		
		Type = a;
	}
	
	public int getBitCount(){
		// Both ends are counted; for example sBit 4 and eBit 7 give 4 bits.
		return eBit - sBit + 1;
	}
	
	public String getLabel(){
		return Label;
	}
	
	public void setLabel(String a){
		Label = a;
	}
	
	public void setLabelRect(Rectangle rect){
		LabelRect = rect;
	}
	
	public Rectangle getLabelRect(){
		
		// Before a rectangle is set, an empty one at the origin is returned.
		if(LabelRect != null)
			return LabelRect;
		else
			return new Rectangle(0,0,0,0);
	}
	
	public long getValue(){
		
		BigInteger value = new BigInteger("0");
		int shiftCnt;
		shiftCnt = sBit;
		if(Parent!=null){
			// Shifts the group's lowest bit down to bit 0, and the modulo keeps only getBitCount
			// bits. For example, a parent value of 180 with bits 4..7 gives 180>>4 = 11, and 11
			// mod 16 = 11.
			value = ((BitEdit)Parent).getValue().shiftRight(shiftCnt);
			value = value.mod(new BigInteger("1").shiftLeft(getBitCount()));
		}
		
		return value.longValue();
	}
	
	public long getValue(BigInteger newval){
		BigInteger value = newval;
		// Same extraction as getValue, but taken from the given value instead of the parent.
		return value.shiftRight(sBit).mod(new BigInteger("1").shiftLeft(getBitCount())).longValue();
	}
	
	/**********************************************************************
	* setValue 
	* replaces this group's bits in the parent's value
	***********************************************************************/
	
	public void setValue(long newVal){

		if(Parent != null){
			
			// A negative input is written as its magnitude.
			if( newVal < 0 )
			{
				newVal = newVal * (-1);
			}
			if(Enable==false)
			{
				return;
				
			}						
		
			BigInteger newBitVal = ((BitEdit)Parent).getValue();
			// Only the low getBitCount bits of the input are kept; with 4 bits, 19 becomes 3.
			long newOwnVal = newVal % (1L << getBitCount());
			BigInteger newOwnVal2 = new BigInteger(new Long(newOwnVal).toString());
			newOwnVal2 = newOwnVal2.shiftLeft(getSBit());
			BigInteger oldOwnVal =new BigInteger(new Long( getValue() ).toString());
			oldOwnVal = oldOwnVal.shiftLeft(getSBit());
					
			// Subtracting the old bits and adding the new ones replaces just this group. For
			// example, parent 180 with bits 4..7 holding 11, given 3: 180 - 176 + 48 = 52.
			newBitVal = newBitVal.subtract( oldOwnVal );
			newBitVal = newBitVal.add( newOwnVal2 );
					
			this.Changed = true;										
			
			((BitEdit)Parent).setValue(newBitVal);
			
		}
	}

	public boolean getChanged(){
		return Changed;
	}
	
	public void setChanged(boolean a){
		Changed = a;
	}
	
	/**

	 *
	 * Select next Value from Value-Array
	 * 
	 */
	
	public int setNextVal(){
		
		int currIndex=-1;
		boolean valSet = false;
		
		// Finds the current value in the list. If it is absent, currIndex ends at size().
		for(currIndex = 0; currIndex < ValArray.size() && ValArray.elementAt(currIndex).longValue() != getValue(); currIndex++);
		//Value gefunden ?
		if(ValArray.size() > 0){
			// The last entry, or an absent value, wraps to the first. With [1,2,4] and current 4
			// the next value is 1. It returns 0 even if setValue ignores the write because the
			// group is disabled.
			if(currIndex + 1 >= ValArray.size())
				currIndex = -1;
			setValue(ValArray.elementAt(++currIndex).longValue());
			return 0;
		}
		
		return -1;
		
	}
	
	/**

	 *
	 *  Select last Value from value Array
	 */
	
	public int setValBefore(){
		
		int currIndex = -1;
		
		// Same search; for an absent value currIndex is size(), so the decrement below selects the
		// last entry.
		for(currIndex = 0; currIndex < ValArray.size() && ValArray.elementAt(currIndex).longValue() != getValue(); currIndex++);
		if(ValArray.size() > 0){
			// The first entry wraps to the last. With [1,2,4] and current 1 the previous value is
			// 4.
			if(currIndex == 0)
				currIndex = ValArray.size() - 1;
			else
				currIndex--;
			
			setValue(ValArray.elementAt(currIndex).longValue());
			return 0;
		}
		return -1;
	}
	
	/**
	 * 
	 * set Possible/Valid Values for this bitfield
	 *
	 */
	public void setValArray(long[] vals){
		
		// Appends to the existing list without clearing it, so repeated calls accumulate values,
		// duplicates included.
		for(int i=0; i < vals.length ; i++)
			ValArray.add(new Long(vals[i]));
	}
}
