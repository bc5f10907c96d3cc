/*
 * Serializable record of public fields: an int status, a sumNum string and six more ints.
 */
package com.zalbefen.mobileguard.entry;

import java.io.Serializable;

public class UserSignEntity implements Serializable {
	private static final long serialVersionUID = 6209368246812152931L;
    public int status;
    public String sumNum;
    public int continueDate;
    public int score;
    public int type;
    public int sum;
    public int sort;
    public int nextScore;

    @Override
    public String toString() {
        // Prints only status and sumNum. The other six fields are left out of logs.
        return "UserSignEntity [status=" + status + ", sumNum=" + sumNum + "]";
    }

}
