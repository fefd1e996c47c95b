/*
 * Opens an output file for the compiler, starting from an empty file each time, and buffers text
 * written to it until close flushes and closes it.
 */
package org.sr.idlc.compiler.source;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class Target
{
    private File    targetfile;
    private Writer  target = null;
    
    
    public Target(File _targetfile) throws IOException
    {
        targetfile = _targetfile;
        // Deleting and recreating the file before opening it in append mode means each run starts
        // empty rather than adding to earlier output.
        targetfile.delete();
        targetfile.createNewFile();
        target = new BufferedWriter(new FileWriter(targetfile, true));
    }
    
    
    public void write(String s) throws IOException
    {
        target.write(s);
    }
    
    
    public void close() throws IOException
    {
        target.close();
    }    
}
