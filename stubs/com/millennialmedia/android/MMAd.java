// Stand-in for the Millennial Media ad SDK: an ad, as the request callbacks name it.
package com.millennialmedia.android;

public interface MMAd
{
}
