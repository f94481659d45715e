// Stand-in for the Millennial Media ad SDK: the error a failed ad request reports.
package com.millennialmedia.android;

public class MMException extends Exception
{
	public MMException(String message)
	{
		super(message);
	}
}
