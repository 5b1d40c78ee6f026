// Local test server: express + parse-server 9.10.0 on PostgreSQL, files on disk, stand-in cloud code; re-seeds at every start.
'use strict';
const fs = require('fs');
const path = require('path');
// No log files (the default ./logs): console output goes to .run/server.log via start.sh.
process.env.PARSE_SERVER_LOGS_FOLDER = process.env.PARSE_SERVER_LOGS_FOLDER || 'null';
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');
const cfg = require('./config');

async function main() {
  // The files adapter writes under ./files relative to the working directory.
  fs.mkdirSync(cfg.dataDir, { recursive: true });
  fs.mkdirSync(cfg.runDir, { recursive: true });
  process.chdir(cfg.dataDir);

  const server = new ParseServer({
    appId: cfg.appId,
    masterKey: cfg.masterKey,
    databaseURI: cfg.databaseURI,
    serverURL: cfg.serverURL,
    publicServerURL: cfg.publicServerURL,
    cloud: path.join(__dirname, 'cloud', 'main.js'),
    filesAdapter: new FSFilesAdapter(),
    // Mounted on express, cloud-code queries fail ("Cannot convert undefined or null to object")
    // unless they go through HTTP.
    directAccess: false,
    allowClientClassCreation: true,
    enableAnonymousUsers: true,
    logLevel: process.env.PARSE_LOG_LEVEL || 'warn',
  });
  await server.start();

  const app = express();
  // Pack files (.mcworld, .mcpack, .mcaddon) have no known MIME type; send them as octet-stream.
  app.use('/parse/files', (req, res, next) => {
    const set = res.set.bind(res);
    res.set = (field, value) =>
      (String(field).toLowerCase() === 'content-type' && !value ? set(field, 'application/octet-stream') : set(field, value));
    next();
  });
  // Files are sent from disk with their length, so a download learns the file's size.
  app.use(`/parse/files/${cfg.appId}`, express.static(path.join(cfg.dataDir, 'files'), { acceptRanges: false }));
  app.use('/parse', server.app);
  app.get('/', (req, res) => res.type('text/plain').send('Local Parse server for the app: /parse\n'));

  await new Promise((resolve) => app.listen(cfg.port, cfg.host, resolve));
  console.log(`parse-server listening on ${cfg.serverURL} (app id ${cfg.appId})`);

  if (process.env.SKIP_SEED !== '1') {
    const marker = path.join(cfg.runDir, 'seeded');
    fs.rmSync(marker, { force: true });
    const summary = await require('./seed').seed();
    fs.writeFileSync(marker, JSON.stringify(summary) + '\n');
    console.log('seeded', JSON.stringify(summary));
  }
}

main().catch((err) => {
  console.error('server failed to start:', err);
  process.exit(1);
});
