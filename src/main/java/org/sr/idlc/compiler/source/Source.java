/*
 * Reads a source file one character at a time for the compiler, with a single character of
 * push-back, and keeps a running copy of the current line in which each run of whitespace becomes
 * one space and comment text is left out. nextChar drives everything: it counts lines, stores each
 * finished line in lines, and keeps returning -1 once input ends. The caller signals comment
 * delimiters through commentStart and commentEnd, which switch recording of comment text off and
 * back on.
 */
package org.sr.idlc.compiler.source;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

public class Source
{
    private File                    sourcefile;
    private Reader                  sourcereader    = null;
    /**
     * Last character read; nextChar returns it again after pushBack, and a newline here makes the
     * next call start a new line.
     */
    private int                     ch              = 0;
    /**
     * Set by pushBack so that the next nextChar repeats ch instead of reading.
     */
    private boolean                 hasChar         = false;
    /**
     * Once set, nextChar returns -1 without touching the reader again.
     */
    private boolean                 EOF             = false;
    private boolean                 onComment       = false;
    /**
     * Public and starts at 1; nextChar raises it one call after returning a newline.
     */
    public  int                     lineno          = 1;
    private Vector<String>          lines;
    private StringBuffer            line;
    
    
    public Source(File _sourcefile) throws IOException
    {
        sourcefile = _sourcefile;
        sourcereader = new BufferedReader(new FileReader(_sourcefile));
        lines = new Vector<String>();
        line = new StringBuffer();
    }
    
    
    public int nextChar() throws IOException
    {
        if (EOF == true) {
            return -1;
        }
        
        // The line count is bumped only on the call after a newline was returned, so lineno still
        // names the newline's own line while the caller handles it; the new line's text starts
        // empty.
        if ((ch == '\n') && (hasChar == false)) {
            lines.add(line.toString());
            lineno++;
            restartLine();
        }
        
        // A pushed-back character is returned again without rereading; the newline check above
        // skips it, so a pushed-back newline counts its line once.
        if (hasChar == true) {
            hasChar = false;
            return ch;
        }
        
        ch = sourcereader.read();
        // Whitespace of any kind adds one space, and only when the line is non-empty and does not
        // already end in a space, so "a \t b" is recorded as "a b".
        int len = line.length();

        if ((ch == '\n') || (ch == '\r') || (ch == '\t') || (ch == ' ')) {
            if ((len > 0) && (line.charAt(len - 1) != ' ')) {
                line.append(' ');
            }
        } else if ((onComment == false) && (ch != -1)) {
            line.append((char)ch);
        }

        if (ch == -1) {
            EOF = true;
        }
        return ch;
    }
    
    
    /**
     * Only one character can be pushed back: a second call before nextChar still repeats the same
     * ch.
     */
    public void pushBack()
    {
        hasChar = true;
    }
    
    
    public void restartLine() 
    {       
        line = new StringBuffer();
    }
    
    
    /**
     * Removes the last two recorded characters, expected to be the comment opener just read; with
     * fewer than two characters on the line, delete throws.
     */
    public void commentStart() 
    {
        onComment = true;
        int len = line.length();
        line.delete(len - 2, len);
    }
    
    
    public void commentEnd() 
    {
        onComment = false;       
    }
    
    
    public void close() throws IOException
    {
        sourcereader.close();
    }
    
    
    public StringBuffer getLine() 
    {
        return line;
    }
    
    
    public String getName() 
    {
        return sourcefile.getName();
    }    
    
    
    /**
     * Text of the file name before its first dot, so "Foo.idl" gives "Foo"; a name without a dot
     * makes indexOf return -1 and substring throw.
     */
    public String getClassName() 
    {
        return sourcefile.getName().substring(0, sourcefile.getName().indexOf('.'));
    }
        
    
    /**
     * Returns the part after the last '/', or the whole path when there is none: "a/b/C" gives
     * "C", and a trailing slash gives an empty string.
     */
    public static String getPathClassName(String path) 
    {
        int start = path.lastIndexOf('/');
        if (start == -1) {
            start = 0;
        } else {
            start++;
        }
        return path.substring(start, path.length());
    }
}
