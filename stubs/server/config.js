// Shared settings of the local test server (ports, app id, keys, paths); each can be overridden by an environment variable.
'use strict';
const path = require('path');

const port = Number(process.env.PARSE_PORT || 1337);
const host = process.env.PARSE_HOST || '127.0.0.1';
const serverURL = `http://${host === '0.0.0.0' ? '127.0.0.1' : host}:${port}/parse`;

module.exports = {
  port,
  host,
  appId: process.env.PARSE_APP_ID || 'myappID',
  masterKey: process.env.PARSE_MASTER_KEY || 'localMasterKey',
  serverURL,
  // URL put into file links; set it when the app reaches the server by another address (e.g. 10.0.2.2).
  publicServerURL: process.env.PARSE_PUBLIC_URL || serverURL,
  databaseURI: process.env.DATABASE_URI || `postgres://postgres@127.0.0.1:${process.env.PG_PORT || 5433}/parse`,
  dataDir: process.env.DATA_DIR || path.join(__dirname, '.data'),
  runDir: path.join(__dirname, '.run'),
};
