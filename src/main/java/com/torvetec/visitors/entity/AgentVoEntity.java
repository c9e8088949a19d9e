package com.torvetec.visitors.entity;

/**
 * Agent block of a house detail reply. The app reads none of its fields.
 */
public class AgentVoEntity {
}
