/*
 * Holds a fixed 91-by-91 grid of byte codes, one for each ordered pair of token types, where the
 * first index picks the row and the second the column. A caller constructs the table, which starts
 * with every cell at ERROR, then calls initialize to write the non-error entries; until then every
 * lookup returns ERROR. Lookups go through either the integer get or the Token overload, which
 * indexes by each token's type field. Each cell holds one of ERROR, ACCEPT, BEG, MID or END;
 * initialize writes ACCEPT only in row 0 and MID in a single cell.
 */
package org.sr.idlc.compiler.parser;

import org.sr.idlc.compiler.language.Token;

/**
 * Each instance owns its own grid, so changes made with set on one table do not affect another.
 */
public class ShiftTable
{
	/**
	 * Indexed as table[row][column]. Both dimensions are the same size, so any token type that is
	 * valid as a row is also valid as a column.
	 */
	private byte table[][];

	/**
	 * Equal to Java's default byte value, so every cell that initialize does not write reads as
	 * ERROR without an explicit fill.
	 */
	public static final byte ERROR=0;
	public static final byte ACCEPT=1;
	/**
	 * BEG, MID and END are the relation codes written across the rows; in the whole table MID
	 * appears in exactly one cell, (11,12).
	 */
	public static final byte BEG=2;
	public static final byte MID=3;
	public static final byte END=4;
	
	public ShiftTable()
	{
		// Both dimensions use this count, so valid indices run from 0 to 90; the largest index
		// that initialize writes is 89.
		int termcount=91;
		// The new array is zero-filled, so the table answers ERROR for every pair until initialize
		// runs.
		this.table = new byte[termcount][termcount]; 
	}
		
	/**
	 * Overwrites one cell without checking val; an index below 0 or above 90 throws
	 * ArrayIndexOutOfBoundsException. A value set before initialize is replaced if initialize
	 * writes that same cell.
	 */
	public void set(int x,int y,byte val)
	{
		this.table[x][y]=val;
	}
	
	/**
	 * The order of the indices matters, so get(14,13) and get(13,14) are different cells: after
	 * initialize the first is END and the second is BEG.
	 */
	public byte get(int x,int y)
	{
		return this.table[x][y];
	}
	
	/**
	 * Performs the same lookup keyed by each token's type field, with x picking the row and y the
	 * column. A null token throws NullPointerException, and a type outside 0 to 90 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public byte get(Token x, Token y)
	{
		return this.table[x.type][y.type];
	}
	
	/**
	 * Writes a fixed set of cells and clears nothing, so a repeat call rewrites the same values
	 * and leaves untouched any cell it never writes. Within this method a later write to a cell
	 * replaces an earlier one.
	 */
	public void initialize()
	{	
		// Row 0 answers BEG for the fourteen columns in this run; the run further down adds BEG
		// for fifteen more columns and ACCEPT for four.
		this.set(0,1,BEG);		
		this.set(0,2,BEG);		
		this.set(0,3,BEG);	
		this.set(0,5,BEG);		
		this.set(0,4,BEG);		
		this.set(0,57,BEG);	
		this.set(0,69,BEG);	
		this.set(0,70,BEG);		
		this.set(0,71,BEG);
		this.set(0,72,BEG);
		this.set(0,29,BEG);
		this.set(0,32,BEG);
		this.set(0,33,BEG);
		this.set(0,89,BEG);
		
		// Rows 1, 2 and 3 hold only END entries and share the same eighteen columns; row 1 also
		// answers END for column 32, which rows 2 and 3 leave at ERROR.
		this.set(1,18,END);
		this.set(1,14,END);
		this.set(1,15,END);
		this.set(1,10,END);
		this.set(1,13,END);
		this.set(1,9,END);
		this.set(1,23,END);
		this.set(1,24,END);
		this.set(1,16,END);
		this.set(1,17,END);
		this.set(1,25,END);
		this.set(1,26,END);
		this.set(1,27,END);
		this.set(1,28,END);
		this.set(1,32,END);
		this.set(1,12,END);
		this.set(1,8,END);	
		this.set(1,19,END);
		this.set(1,22,END);

		this.set(2,18,END);
		this.set(2,14,END);
		this.set(2,15,END);
		this.set(2,10,END);
		this.set(2,13,END);
		this.set(2,9,END);
		this.set(2,23,END);
		this.set(2,24,END);
		this.set(2,16,END);
		this.set(2,17,END);
		this.set(2,25,END);
		this.set(2,26,END);
		this.set(2,27,END);
		this.set(2,28,END);
		this.set(2,12,END);
		this.set(2,8,END);
		this.set(2,19,END);
		this.set(2,22,END);
		
		this.set(3,18,END);
		this.set(3,14,END);
		this.set(3,15,END);
		this.set(3,10,END);
		this.set(3,13,END);
		this.set(3,9,END);
		this.set(3,23,END);
		this.set(3,24,END);
		this.set(3,16,END);
		this.set(3,17,END);
		this.set(3,25,END);
		this.set(3,26,END);
		this.set(3,27,END);
		this.set(3,28,END);
		this.set(3,12,END);
		this.set(3,8,END);
		this.set(3,19,END);
		this.set(3,22,END);
		
		// Rows 5 and 4 are identical, with END for twelve columns: the row 1 to 3 set minus 15,
		// 16, 17, 25, 26 and 19.
		this.set(5,18,END);
		this.set(5,14,END);
		this.set(5,10,END);
		this.set(5,13,END);
		this.set(5,9,END);
		this.set(5,23,END);
		this.set(5,24,END);
		this.set(5,27,END);
		this.set(5,28,END);
		this.set(5,12,END);
		this.set(5,8,END);
		this.set(5,22,END);
		
		this.set(4,18,END);
		this.set(4,14,END);
		this.set(4,10,END);
		this.set(4,13,END);
		this.set(4,9,END);
		this.set(4,23,END);
		this.set(4,24,END);
		this.set(4,27,END);
		this.set(4,28,END);
		this.set(4,12,END);
		this.set(4,8,END);
		this.set(4,22,END);
		
		// Rows 57, 69, 70, 71 and 72 share one pattern, the END columns of rows 5 and 4 minus
		// column 18, which they leave at ERROR.
		this.set(57,14,END);
		this.set(57,10,END);
		this.set(57,13,END);
		this.set(57,9,END);
		this.set(57,23,END);
		this.set(57,24,END);
		this.set(57,27,END);
		this.set(57,28,END);
		this.set(57,12,END);
		this.set(57,8,END);
		this.set(57,22,END);

		this.set(69,14,END);
		this.set(69,10,END);
		this.set(69,13,END);
		this.set(69,9,END);
		this.set(69,23,END);
		this.set(69,24,END);
		this.set(69,27,END);
		this.set(69,28,END);
		this.set(69,12,END);
		this.set(69,8,END);
		this.set(69,22,END);
		
		this.set(70,14,END);
		this.set(70,10,END);
		this.set(70,13,END);
		this.set(70,9,END);
		this.set(70,23,END);
		this.set(70,24,END);
		this.set(70,27,END);
		this.set(70,28,END);
		this.set(70,12,END);
		this.set(70,8,END);
		this.set(70,22,END);
		
		this.set(71,14,END);
		this.set(71,10,END);
		this.set(71,13,END);
		this.set(71,9,END);
		this.set(71,23,END);
		this.set(71,24,END);
		this.set(71,27,END);
		this.set(71,28,END);
		this.set(71,12,END);
		this.set(71,8,END);
		this.set(71,22,END);

		this.set(72,14,END);
		this.set(72,10,END);
		this.set(72,13,END);
		this.set(72,9,END);
		this.set(72,23,END);
		this.set(72,24,END);
		this.set(72,27,END);
		this.set(72,28,END);
		this.set(72,12,END);
		this.set(72,8,END);
		this.set(72,22,END);		
		
		// Rows 14 and 15 carry identical entries. Like many later rows, they open with BEG for the
		// same ten columns before a mix of BEG and END.
		this.set(14,1,BEG);		
		this.set(14,2,BEG);		
		this.set(14,3,BEG);	
		this.set(14,5,BEG);		
		this.set(14,4,BEG);		
		this.set(14,57,BEG);	
		this.set(14,69,BEG);	
		this.set(14,70,BEG);		
		this.set(14,71,BEG);
		this.set(14,72,BEG);

		this.set(14,14,END);
		this.set(14,15,END);
		// In rows 14 and 15 the columns 10, 9, 18, 32, 33 and 11 answer BEG and the rest answer
		// END; for example get(14,13) is END and get(14,10) is BEG.
		this.set(14,10,BEG);
		this.set(14,13,END);
		this.set(14,9,BEG);
		this.set(14,18,BEG);
		this.set(14,19,END);
		this.set(14,23,END);
		this.set(14,24,END);
		this.set(14,16,END);
		this.set(14,17,END);
		this.set(14,25,END);
		this.set(14,26,END);
		this.set(14,27,END);
		this.set(14,28,END);
		this.set(14,32,BEG);
		this.set(14,33,BEG);
		this.set(14,11,BEG);
		this.set(14,12,END);
		this.set(14,8,END);
		this.set(14,22,END);

		this.set(15,1,BEG);		
		this.set(15,2,BEG);		
		this.set(15,3,BEG);	
		this.set(15,5,BEG);		
		this.set(15,4,BEG);		
		this.set(15,57,BEG);	
		this.set(15,69,BEG);	
		this.set(15,70,BEG);		
		this.set(15,71,BEG);
		this.set(15,72,BEG);

		this.set(15,14,END);
		this.set(15,15,END);
		this.set(15,10,BEG);
		this.set(15,13,END);
		this.set(15,9,BEG);
		this.set(15,18,BEG);
		this.set(15,19,END);
		this.set(15,23,END);
		this.set(15,24,END);
		this.set(15,16,END);
		this.set(15,17,END);
		this.set(15,25,END);
		this.set(15,26,END);
		this.set(15,27,END);
		this.set(15,28,END);
		this.set(15,32,BEG);
		this.set(15,33,BEG);
		this.set(15,11,BEG);
		this.set(15,12,END);
		this.set(15,8,END);
		this.set(15,22,END);
		
		// Row 29 answers BEG for only three of the ten shared opening columns (1, 71 and 72) and
		// leaves 2, 3, 4, 5, 57, 69 and 70 at ERROR.
		this.set(29,1,BEG);		
		this.set(29,71,BEG);
		this.set(29,72,BEG);

		this.set(29,14,END);
		this.set(29,10,END);
		this.set(29,13,END);
		this.set(29,9,BEG);
		this.set(29,18,BEG);
		this.set(29,19,END);
		this.set(29,23,END);
		this.set(29,24,END);
		this.set(29,27,END);
		this.set(29,28,END);
		this.set(29,11,BEG);
		this.set(29,12,END);
		this.set(29,8,END);
		this.set(29,22,END);

		// Row 10 matches rows 14 and 15 except that its own column 10 is END instead of BEG, and
		// it leaves columns 32 and 33 at ERROR.
		this.set(10,1,BEG);		
		this.set(10,2,BEG);		
		this.set(10,3,BEG);	
		this.set(10,5,BEG);		
		this.set(10,4,BEG);		
		this.set(10,57,BEG);	
		this.set(10,69,BEG);	
		this.set(10,70,BEG);		
		this.set(10,71,BEG);
		this.set(10,72,BEG);

		this.set(10,14,END);
		this.set(10,15,END);
		this.set(10,10,END);
		this.set(10,13,END);
		this.set(10,9,BEG);
		this.set(10,18,BEG);
		this.set(10,19,END);
		this.set(10,23,END);
		this.set(10,24,END);
		this.set(10,16,END);
		this.set(10,17,END);
		this.set(10,25,END);
		this.set(10,26,END);
		this.set(10,27,END);
		this.set(10,28,END);
		this.set(10,11,BEG);
		this.set(10,12,END);
		this.set(10,8,END);
		this.set(10,22,END);
		
		// Rows 0, 11 and 13 are the only rows with a column 89 entry. Row 13 answers BEG for every
		// column it writes except 12, 8 and 22.
		this.set(13,89,BEG);
		this.set(13,1,BEG);		
		this.set(13,2,BEG);		
		this.set(13,3,BEG);	
		this.set(13,5,BEG);		
		this.set(13,4,BEG);		
		this.set(13,57,BEG);	
		this.set(13,69,BEG);	
		this.set(13,70,BEG);		
		this.set(13,71,BEG);
		this.set(13,72,BEG);

		// Unlike rows 14 and 10, row 13 gives BEG on its own column: get(13,13) is BEG, whereas
		// get(14,14) and get(10,10) are END.
		this.set(13,14,BEG);
		this.set(13,15,BEG);
		this.set(13,10,BEG);
		this.set(13,13,BEG);
		this.set(13,9,BEG);
		this.set(13,18,BEG);
		this.set(13,23,BEG);
		this.set(13,24,BEG);
		this.set(13,16,BEG);
		this.set(13,17,BEG);
		this.set(13,25,BEG);
		this.set(13,26,BEG);
		this.set(13,27,BEG);
		this.set(13,28,BEG);
		this.set(13,11,BEG);
		this.set(13,12,END);
		this.set(13,8,END);
		this.set(13,22,END);

		// Row 9 answers BEG only for columns 1 and 11, and END for all the other columns it
		// writes, including its own column 9.
		this.set(9,1,BEG);
		this.set(9,14,END);
		this.set(9,15,END);
		this.set(9,10,END);
		this.set(9,13,END);
		this.set(9,9,END);
		this.set(9,18,END);
		this.set(9,23,END);
		this.set(9,16,END);
		this.set(9,17,END);
		this.set(9,25,END);
		this.set(9,26,END);
		this.set(9,24,END);
		this.set(9,27,END);
		this.set(9,28,END);
		this.set(9,11,BEG);
		this.set(9,12,END);
		this.set(9,8,END);
		this.set(9,22,END);
		
		// Row 18 is the only row that answers END for column 1; every other row that writes column
		// 1 gives BEG.
		this.set(18,1,END);
		this.set(18,14,END);
		this.set(18,10,END);
		this.set(18,13,END);
		this.set(18,9,BEG);
		this.set(18,18,END);
		this.set(18,23,END);
		this.set(18,24,END);
		this.set(18,27,END);
		this.set(18,28,END);
		this.set(18,11,BEG);
		this.set(18,12,END);
		this.set(18,8,END);
		this.set(18,22,END);
		
		// Rows 23 and 24 are identical. They answer END only for 23, 24, 27, 28, 12, 8 and 22, and
		// BEG for every other column they write.
		this.set(23,1,BEG);		
		this.set(23,2,BEG);		
		this.set(23,3,BEG);	
		this.set(23,5,BEG);		
		this.set(23,4,BEG);		
		this.set(23,57,BEG);	
		this.set(23,69,BEG);	
		this.set(23,70,BEG);		
		this.set(23,71,BEG);
		this.set(23,72,BEG);

		this.set(23,14,BEG);
		this.set(23,10,BEG);
		this.set(23,13,BEG);
		this.set(23,9,BEG);
		this.set(23,18,BEG);
		this.set(23,23,END);
		this.set(23,24,END);
		this.set(23,16,BEG);
		this.set(23,17,BEG);
		this.set(23,25,BEG);
		this.set(23,26,BEG);
		this.set(23,27,END);
		this.set(23,28,END);
		this.set(23,11,BEG);
		this.set(23,12,END);
		this.set(23,8,END);
		this.set(23,22,END);
		
		this.set(24,1,BEG);		
		this.set(24,2,BEG);		
		this.set(24,3,BEG);	
		this.set(24,5,BEG);		
		this.set(24,4,BEG);		
		this.set(24,57,BEG);	
		this.set(24,69,BEG);	
		this.set(24,70,BEG);		
		this.set(24,71,BEG);
		this.set(24,72,BEG);

		this.set(24,14,BEG);
		this.set(24,10,BEG);
		this.set(24,13,BEG);
		this.set(24,9,BEG);
		this.set(24,18,BEG);
		this.set(24,23,END);
		this.set(24,24,END);
		this.set(24,16,BEG);
		this.set(24,17,BEG);
		this.set(24,25,BEG);
		this.set(24,26,BEG);
		this.set(24,27,END);
		this.set(24,28,END);
		this.set(24,11,BEG);
		this.set(24,12,END);
		this.set(24,8,END);
		this.set(24,22,END);
		
		// Rows 16, 17, 25 and 26 are identical: END for their own four columns plus 27, 28, 12, 8
		// and 22, and BEG elsewhere. So get(16,23) is BEG while get(23,16) is END.
		this.set(16,1,BEG);		
		this.set(16,2,BEG);		
		this.set(16,3,BEG);	
		this.set(16,5,BEG);		
		this.set(16,4,BEG);		
		this.set(16,57,BEG);	
		this.set(16,69,BEG);	
		this.set(16,70,BEG);		
		this.set(16,71,BEG);
		this.set(16,72,BEG);

		this.set(16,14,BEG);
		this.set(16,10,BEG);
		this.set(16,13,BEG);
		this.set(16,9,BEG);
		this.set(16,18,BEG);
		this.set(16,23,BEG);
		this.set(16,24,BEG);
		this.set(16,16,END);
		this.set(16,17,END);
		this.set(16,25,END);
		this.set(16,26,END);
		this.set(16,27,END);
		this.set(16,28,END);
		this.set(16,11,BEG);
		this.set(16,12,END);
		this.set(16,8,END);
		this.set(16,22,END);
		
		this.set(17,1,BEG);		
		this.set(17,2,BEG);		
		this.set(17,3,BEG);	
		this.set(17,5,BEG);		
		this.set(17,4,BEG);		
		this.set(17,57,BEG);	
		this.set(17,69,BEG);	
		this.set(17,70,BEG);		
		this.set(17,71,BEG);
		this.set(17,72,BEG);

		this.set(17,14,BEG);
		this.set(17,10,BEG);
		this.set(17,13,BEG);
		this.set(17,9,BEG);
		this.set(17,18,BEG);
		this.set(17,23,BEG);
		this.set(17,24,BEG);
		this.set(17,16,END);
		this.set(17,17,END);
		this.set(17,25,END);
		this.set(17,26,END);
		this.set(17,27,END);
		this.set(17,28,END);
		this.set(17,11,BEG);
		this.set(17,12,END);
		this.set(17,8,END);
		this.set(17,22,END);
		
		this.set(25,1,BEG);		
		this.set(25,2,BEG);		
		this.set(25,3,BEG);	
		this.set(25,5,BEG);		
		this.set(25,4,BEG);		
		this.set(25,57,BEG);	
		this.set(25,69,BEG);	
		this.set(25,70,BEG);		
		this.set(25,71,BEG);
		this.set(25,72,BEG);

		this.set(25,14,BEG);
		this.set(25,10,BEG);
		this.set(25,13,BEG);
		this.set(25,9,BEG);
		this.set(25,18,BEG);
		this.set(25,23,BEG);
		this.set(25,24,BEG);
		this.set(25,16,END);
		this.set(25,17,END);
		this.set(25,25,END);
		this.set(25,26,END);
		this.set(25,27,END);
		this.set(25,28,END);
		this.set(25,11,BEG);
		this.set(25,12,END);
		this.set(25,8,END);
		this.set(25,22,END);
		
		this.set(26,1,BEG);		
		this.set(26,2,BEG);		
		this.set(26,3,BEG);	
		this.set(26,5,BEG);		
		this.set(26,4,BEG);		
		this.set(26,57,BEG);	
		this.set(26,69,BEG);	
		this.set(26,70,BEG);		
		this.set(26,71,BEG);
		this.set(26,72,BEG);

		this.set(26,14,BEG);
		this.set(26,10,BEG);
		this.set(26,13,BEG);
		this.set(26,9,BEG);
		this.set(26,18,BEG);
		this.set(26,23,BEG);
		this.set(26,24,BEG);
		this.set(26,16,END);
		this.set(26,17,END);
		this.set(26,25,END);
		this.set(26,26,END);
		this.set(26,27,END);
		this.set(26,28,END);
		this.set(26,11,BEG);
		this.set(26,12,END);
		this.set(26,8,END);
		this.set(26,22,END);
		
		// Row 28 differs from row 27 only in column 27: get(28,27) is BEG while get(27,28) is END.
		// Both rows give END on column 28.
		this.set(28,1,BEG);		
		this.set(28,2,BEG);		
		this.set(28,3,BEG);	
		this.set(28,5,BEG);		
		this.set(28,4,BEG);		
		this.set(28,57,BEG);	
		this.set(28,69,BEG);	
		this.set(28,70,BEG);		
		this.set(28,71,BEG);
		this.set(28,72,BEG);

		this.set(28,14,BEG);
		this.set(28,10,BEG);
		this.set(28,13,BEG);
		this.set(28,9,BEG);
		this.set(28,18,BEG);
		this.set(28,23,BEG);
		this.set(28,16,BEG);
		this.set(28,17,BEG);
		this.set(28,25,BEG);
		this.set(28,26,BEG);
		this.set(28,24,BEG);
		this.set(28,27,BEG);
		this.set(28,28,END);
		this.set(28,11,BEG);
		this.set(28,12,END);
		this.set(28,8,END);
		this.set(28,22,END);

		// Row 27 answers END only for 27, 28, 12, 8 and 22, and BEG for the other columns it
		// writes.
		this.set(27,1,BEG);		
		this.set(27,2,BEG);		
		this.set(27,3,BEG);	
		this.set(27,5,BEG);		
		this.set(27,4,BEG);		
		this.set(27,57,BEG);	
		this.set(27,69,BEG);	
		this.set(27,70,BEG);		
		this.set(27,71,BEG);
		this.set(27,72,BEG);

		this.set(27,14,BEG);
		this.set(27,10,BEG);
		this.set(27,13,BEG);
		this.set(27,9,BEG);
		this.set(27,18,BEG);
		this.set(27,23,BEG);
		this.set(27,24,BEG);
		this.set(27,16,BEG);
		this.set(27,17,BEG);
		this.set(27,25,BEG);
		this.set(27,26,BEG);
		this.set(27,27,END);
		this.set(27,28,END);
		this.set(27,11,BEG);
		this.set(27,12,END);
		this.set(27,8,END);
		this.set(27,22,END);
		
		// Rows 32 and 33 are identical and give BEG on columns 32 and 33, so any pairing of these
		// two types answers BEG. They leave columns 15, 16, 17, 25, 26 and 19 at ERROR.
		this.set(32,1,BEG);
		this.set(32,14,END);
		this.set(32,10,END);
		this.set(32,13,END);
		this.set(32,9,BEG);
		this.set(32,18,BEG);
		this.set(32,23,END);
		this.set(32,24,END);
		this.set(32,27,END);
		this.set(32,28,END);
		this.set(32,32,BEG);
		this.set(32,33,BEG);
		this.set(32,11,BEG);
		this.set(32,12,END);
		this.set(32,8,END);
		this.set(32,22,END);
		
		this.set(33,1,BEG);
		this.set(33,14,END);
		this.set(33,10,END);
		this.set(33,13,END);
		this.set(33,9,BEG);
		this.set(33,18,BEG);
		this.set(33,23,END);
		this.set(33,24,END);
		this.set(33,27,END);
		this.set(33,28,END);
		this.set(33,32,BEG);
		this.set(33,33,BEG);
		this.set(33,11,BEG);
		this.set(33,12,END);
		this.set(33,8,END);
		this.set(33,22,END);
		
		// Row 11 is the only row with entries for columns 73, 60, 61, 58 and 62. Its columns 16,
		// 17, 25 and 26 are not written and read ERROR.
		this.set(11,73,BEG);
		this.set(11,60,BEG);
		this.set(11,61,BEG);
		this.set(11,58,BEG);
		this.set(11,62,BEG);
		this.set(11,89,BEG);
		this.set(11,1,BEG);		
		this.set(11,2,BEG);		
		this.set(11,3,BEG);	
		this.set(11,5,BEG);		
		this.set(11,4,BEG);		
		this.set(11,57,BEG);	
		this.set(11,69,BEG);	
		this.set(11,70,BEG);		
		this.set(11,71,BEG);
		this.set(11,72,BEG);

		this.set(11,14,BEG);
		this.set(11,15,BEG);
		this.set(11,10,BEG);
		this.set(11,13,BEG);
		this.set(11,23,BEG);
		this.set(11,24,BEG);
		this.set(11,27,BEG);
		this.set(11,28,BEG);
		this.set(11,9,BEG);
		this.set(11,18,BEG);
		this.set(11,11,BEG);
		// This is the only MID cell in the table; every other written row answers END at column
		// 12, except row 0, which answers ACCEPT.
		this.set(11,12,MID);
		this.set(11,8,END);
		this.set(11,22,END);
		
		// Row 12 answers BEG for columns 1 and 18, and END for all the other columns it writes,
		// including its own column 12.
		this.set(12,1,BEG);
		this.set(12,14,END);
		this.set(12,15,END);
		this.set(12,10,END);
		this.set(12,13,END);
		this.set(12,9,END);
		this.set(12,18,BEG);
		this.set(12,23,END);
		this.set(12,24,END);
		this.set(12,27,END);
		this.set(12,28,END);
		this.set(12,12,END);
		this.set(12,8,END);
		this.set(12,22,END);
		
		// Row 89 gives BEG for the ten shared columns and for 14, 15, 10 and 13, but END for 23,
		// 24, 27 and 28, where row 13 gives BEG.
		this.set(89,1,BEG);		
		this.set(89,2,BEG);		
		this.set(89,3,BEG);	
		this.set(89,5,BEG);		
		this.set(89,4,BEG);		
		this.set(89,57,BEG);	
		this.set(89,69,BEG);	
		this.set(89,70,BEG);		
		this.set(89,71,BEG);
		this.set(89,72,BEG);
		this.set(89,14,BEG);
		this.set(89,15,BEG);
		this.set(89,10,BEG);
		this.set(89,13,BEG);
		this.set(89,23,END);
		this.set(89,24,END);
		this.set(89,27,END);
		this.set(89,28,END);
		this.set(89,9,BEG);
		this.set(89,18,BEG);
		this.set(89,11,BEG);
		this.set(89,12,END);
		this.set(89,8,END);
		this.set(89,22,END);
		
		// all terms can start _with_ identifier
		this.set(0,14,BEG);		
		this.set(0,15,BEG);		
		this.set(0,10,BEG);	
		this.set(0,13,BEG);		
		this.set(0,9,BEG);		
		this.set(0,18,BEG);	
		this.set(0,23,BEG);	
		this.set(0,24,BEG);		
		this.set(0,16,BEG);
		this.set(0,17,BEG);
		this.set(0,25,BEG);
		this.set(0,26,BEG);
		this.set(0,27,BEG);
		this.set(0,28,BEG);
		this.set(0,11,BEG); 
		this.set(0,11,BEG);
		
		 // ACCEPT is written only in these four row-0 cells. Every other written row answers END
		 // at columns 8 and 22.
		 this.set(0,8,ACCEPT);
		 this.set(0,19,ACCEPT);
		 this.set(0,22,ACCEPT);
		 this.set(0,12,ACCEPT);
		
	}
}
