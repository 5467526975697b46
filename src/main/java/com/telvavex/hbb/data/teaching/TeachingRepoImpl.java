package com.telvavex.hbb.data.teaching;

public class TeachingRepoImpl {
}
