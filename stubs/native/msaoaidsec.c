/* Stand-in for libmsaoaidsec.so, the MSA OAID SDK's native library (no build for this machine): an empty
   library, so that MainApplication's System.loadLibrary("msaoaidsec") succeeds. */
int msaoaidsec_stand_in;
